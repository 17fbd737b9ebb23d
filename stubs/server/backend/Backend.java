// Stand-in for the app's backend on 127.0.0.1: register/login/block over HTTP and socket.io signalling rooms.
package backend;

import com.corundumstudio.socketio.BroadcastOperations;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;

public class Backend {
    private static final String HOST = "127.0.0.1";
    private final int httpPort;
    private final int socketPort;
    private final File demoVideo;
    private final List<String> stunUrls;
    private final Gson gson = new Gson();
    private final Map<String, String> userByDevice = new HashMap<>();
    private final Set<String> users = new HashSet<>();
    private final Map<String, Set<String>> blockers = new HashMap<>();
    private final Map<String, String> waitingRoomByUser = new LinkedHashMap<>();
    private final Map<UUID, String> roomOfClient = new HashMap<>();
    private int lastId;
    private HttpServer http;
    private SocketIOServer io;

    public Backend(int httpPort, int socketPort, File demoVideoOrNull, List<String> stunUrls) {
        this.httpPort = httpPort;
        this.socketPort = socketPort;
        this.demoVideo = demoVideoOrNull;
        this.stunUrls = stunUrls == null || stunUrls.isEmpty()
                ? Collections.singletonList("stun:" + HOST + ":3478") : stunUrls;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(Integer.getInteger("backend.http.port", 18080),
                Integer.getInteger("backend.socket.port", 18081),
                args.length > 0 ? new File(args[0]) : null, null);
        backend.start();
        System.out.println("HTTP   http://" + HOST + ":" + backend.httpPort + "/");
        System.out.println("Socket http://" + HOST + ":" + backend.socketPort);
        if (backend.demoVideo != null) System.out.println("Demo video " + backend.videoUrl());
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(HOST, httpPort), 0);
        http.createContext("/", this::handle);
        http.start();
        Configuration config = new Configuration();
        config.setHostname(HOST);
        config.setPort(socketPort);
        config.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(config);
        io.addEventListener("join", Object.class, (client, room, ack) -> join(client, String.valueOf(room)));
        io.addEventListener("message", Object.class, (client, data, ack) -> relay(client, data));
        io.addDisconnectListener(this::leave);
        io.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (io != null) io.stop();
        http = null;
        io = null;
    }

    private String videoUrl() {
        return "http://" + HOST + ":" + httpPort + new File("/", demoVideo.getName()).toURI().getRawPath();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.equals("/privacy_policy.html")) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>Privacy Policy</title></head><body>"
                        + "<h1>Privacy Policy</h1><p>This test server keeps everything in memory only.</p>"
                        + "</body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (demoVideo != null && path.equals("/" + demoVideo.getName())) {
                String type = Files.probeContentType(demoVideo.toPath());
                send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(demoVideo.toPath()));
            } else if (path.endsWith(".php") && ex.getRequestMethod().equals("POST")) {
                Map<String, String> form = parseForm(new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A"));
                Map<String, Object> answer;
                synchronized (this) {
                    answer = path.equals("/register_user.php") ? register(form)
                            : path.equals("/login.php") ? login(form)
                            : path.equals("/user_block.php") ? block(form) : null;
                }
                if (answer == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(Scanner in) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : (in.hasNext() ? in.next() : "").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                    URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private Map<String, Object> register(Map<String, String> form) {
        String device = form.getOrDefault("user_device_id", "");
        String id = userByDevice.get(device);
        if (id == null) {
            id = String.valueOf(++lastId);
            userByDevice.put(device, id);
            users.add(id);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", true);
        answer.put("user_id", id);
        answer.put("user_name", form.get("user_name"));
        return answer;
    }

    private Map<String, Object> login(Map<String, String> form) {
        String user = form.get("user_id");
        Map<String, Object> answer = new LinkedHashMap<>();
        if (user == null || !users.contains(user)) {
            return failure(answer, "Unknown user, please register again.");
        }
        if (blockers.getOrDefault(user, Collections.emptySet()).size() >= 3) {
            return failure(answer, "You have been blocked by other users.");
        }
        waitingRoomByUser.remove(user);
        String partner = null;
        for (String other : waitingRoomByUser.keySet()) {
            if (!blocked(user, other) && !blocked(other, user)) {
                partner = other;
                break;
            }
        }
        String room = "";
        answer.put("video_status", 0);
        if (partner != null) {
            room = waitingRoomByUser.remove(partner);
        } else if (demoVideo != null) {
            answer.put("video_status", 1);
            answer.put("demo_video", videoUrl());
        } else {
            room = String.valueOf(++lastId);
            waitingRoomByUser.put(user, room);
        }
        answer.put("status", true);
        answer.put("user_id", user);
        answer.put("room_id", room);
        answer.put("id", partner == null ? "" : partner);
        List<Map<String, String>> stun = new ArrayList<>();
        for (String url : stunUrls) {
            Map<String, String> server = new LinkedHashMap<>();
            server.put("url", url);
            server.put("unm", "");
            server.put("psw", "");
            stun.add(server);
        }
        answer.put("stun_server", stun);
        return answer;
    }

    private static Map<String, Object> failure(Map<String, Object> answer, String message) {
        answer.put("status", false);
        answer.put("block_message", message);
        return answer;
    }

    private boolean blocked(String user, String by) {
        return blockers.getOrDefault(user, Collections.emptySet()).contains(by);
    }

    private Map<String, Object> block(Map<String, String> form) {
        String user = form.get("user_id");
        String other = form.get("block_user_id");
        boolean ok = user != null && other != null && !user.equals(other);
        if (ok) blockers.computeIfAbsent(other, k -> new HashSet<>()).add(user);
        return Collections.singletonMap("status", ok);
    }

    private static BroadcastOperations members(SocketIOClient client, String room) {
        return client.getNamespace().getRoomOperations("room " + room);
    }

    private synchronized void join(SocketIOClient client, String room) {
        leave(client);
        int count = members(client, room).getClients().size();
        if (count >= 2) {
            client.sendEvent("full", Collections.singletonMap("room_id", room));
            return;
        }
        client.joinRoom("room " + room);
        roomOfClient.put(client.getSessionId(), room);
        members(client, room).sendEvent("peer_joined", client, Collections.singletonMap("room_id", room));
        Map<String, Object> joined = new LinkedHashMap<>();
        joined.put("room_id", room);
        joined.put("count", count + 1);
        client.sendEvent("joined", joined);
    }

    private synchronized void relay(SocketIOClient client, Object data) {
        String room = roomOfClient.get(client.getSessionId());
        if (room != null) members(client, room).sendEvent("message", client, data);
    }

    private synchronized void leave(SocketIOClient client) {
        String room = roomOfClient.remove(client.getSessionId());
        if (room == null) return;
        client.leaveRoom("room " + room);
        int left = 0;
        for (SocketIOClient other : members(client, room).getClients()) {
            if (other.getSessionId().equals(client.getSessionId())) continue;
            other.sendEvent("peer_left", Collections.singletonMap("room_id", room));
            left++;
        }
        if (left == 0) waitingRoomByUser.values().remove(room);
    }
}
