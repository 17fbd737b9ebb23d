package webrtc.signal;

import android.app.Activity;

import com.calleria.hdvideocalls.livetalk.Constant;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;

import java.net.URI;

/**
 * One room's signalling: connects to the socket server, joins roomId (again after a reconnect) and
 * hands "joined", "peer_joined", "peer_left", "full" and relayed "message" events to the listener
 * on the activity's UI thread, until close().
 */
public class SignallingClient {

    public interface Listener {
        void onSignal(String event, JSONObject data);
    }

    public String roomId;
    public Socket socket;
    private boolean closed;

    public SignallingClient(final Activity activity, final String roomId, final Listener listener) {
        this.roomId = roomId;
        IO.Options options = new IO.Options();
        // Each call gets its own connection, never a shared (multiplexed) one.
        options.forceNew = true;
        socket = IO.socket(URI.create(Constant.getSocketUrl()), options);
        // Runs on every connect, so a reconnect joins the room again.
        socket.on(Socket.EVENT_CONNECT, args -> socket.emit("join", roomId));
        for (final String event : new String[] {"joined", "peer_joined", "peer_left", "full", "message"}) {
            socket.on(event, args -> {
                // A missing or non-JSON payload becomes an empty object, so listeners never get
                // null.
                final JSONObject data = args.length > 0 && args[0] instanceof JSONObject
                        ? (JSONObject) args[0] : new JSONObject();
                activity.runOnUiThread(() -> {
                    if (!closed) {
                        listener.onSignal(event, data);
                    }
                });
            });
        }
        socket.connect();
    }

    public void send(JSONObject message) {
        socket.emit("message", message);
    }

    // Called on the UI thread; events already on their way are dropped.
    public void close() {
        closed = true;
        socket.disconnect();
        // Removes every handler, so nothing further is queued after close.
        socket.off();
    }
}
