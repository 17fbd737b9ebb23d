/*
 * Drives the live call screen through Robolectric against a local Backend on fixed HTTP and socket
 * ports, while the test itself plays the other caller: it registers and logs in with HTTP form
 * posts and joins rooms with its own socket.io client. Before each test, setUp starts the backend
 * and registers the app's user into Constant.registerModel, so the screen logs in with that id.
 * Everything the partner sockets receive goes into one shared inbox, which next() drains while
 * running the main looper. Screens and sockets are recorded as they are made so tearDown can close
 * them before the backend stops and static flags are reset.
 */
package com.calleria.hdvideocalls.livetalk;

import static com.calleria.hdvideocalls.livetalk.MainLooperWait.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import backend.Backend;

import com.calleria.hdvideocalls.livetalk.retromodel.RegisterModel;
import com.google.android.gms.ads.MobileAds;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The live call screen end to end against the stand-in backend; the partner is a client made here
 * (HTTP login and its own socket.io connection).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoCallActivityTest {
    /**
     * Read from the backend.http.port and backend.socket.port system properties, falling back to
     * 18080 and 18081; every URL the test builds uses these two values.
     */
    private static final int HTTP = Integer.getInteger("backend.http.port", 18080);
    private static final int SOCKET = Integer.getInteger("backend.socket.port", 18081);
    /**
     * socket.io listener threads fill this queue and next() drains it on the test thread, so it
     * must be thread-safe; messages from every joined socket share it in arrival order.
     */
    private final BlockingQueue<JSONObject> inbox = new LinkedBlockingQueue<>();
    /**
     * Each socket made by join(), kept so tearDown can disconnect it.
     */
    private final List<Socket> sockets = new ArrayList<>();
    /**
     * Each screen built by open(); tearDown destroys only those not already destroyed.
     */
    private final List<ActivityController<LiveVideoCallActivity>> screens = new ArrayList<>();
    private Backend backend;
    /**
     * The user_id the backend assigned to the "app" registration, also stored in
     * Constant.registerModel.user_id.
     */
    private String me;

    @Before
    public void setUp() throws Exception {
        // No demo file and no STUN list: the plain backend that most tests use.
        start(null, null);
    }

    @After
    public void tearDown() {
        // A live screen would go on (timers, socket reconnects) into the next test.
        screens.stream().filter(c -> !c.get().isDestroyed()).forEach(c -> c.pause().stop().destroy());
        sockets.forEach(Socket::disconnect);
        backend.stop();
        // These statics outlive the test; tests that change noFill or startMode rely on this
        // reset, which puts startMode back to 1.
        MobileAds.noFill = false;
        Constant.registerModel = null;
        Constant.startMode = 1;
    }

    // Other test classes use the same ports: wait until they are free.
    private void start(File demo, List<String> stun) throws Exception {
        // start() is also called in the middle of a test to swap in a backend with a demo file or
        // STUN list, so the old one is stopped first to release its ports.
        if (backend != null) {
            backend.stop();
        }
        // demo and stun may each be null; demoVideoWhenNobodyWaitsAndStunServersFromLogin passes
        // one of them at a time.
        backend = new Backend(HTTP, SOCKET, demo, stun);
        // Retries every 500 ms for up to three minutes and stops each failed start before the next
        // try; once the deadline has passed, the last start exception propagates and fails the
        // test.
        for (long end = System.currentTimeMillis() + 180_000; ; Thread.sleep(500)) {
            try {
                backend.start();
                break;
            } catch (Exception e) {
                backend.stop();
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
        }
        // A fresh RegisterModel on every start, so the screen logs in with the id registered on
        // the current backend rather than one from an earlier backend.
        Constant.registerModel = new RegisterModel();
        Constant.registerModel.user_id = me = register("app");
    }

    /**
     * setup() takes the activity through create, start and resume, so the screen is already doing
     * network work when this returns.
     */
    private ActivityController<LiveVideoCallActivity> open() {
        ActivityController<LiveVideoCallActivity> c = Robolectric.buildActivity(LiveVideoCallActivity.class).setup();
        screens.add(c);
        return c;
    }

    /**
     * form holds alternating names and values, and only the values are URL-encoded; e.g.
     * ("login.php", "user_id", "7", "user_name", "n") posts user_id=7&user_name=n. The whole
     * response body is read as one token with the \A delimiter and parsed as a single JSON object.
     */
    private static JSONObject post(String page, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            // The first pair gets no leading &.
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + HTTP + "/" + page).openConnection();
        // Turning on output makes HttpURLConnection send a POST with this body.
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(in.next());
        }
    }

    /**
     * Registers a user whose name and device id are both device, and returns the user_id the
     * backend assigned.
     */
    private static String register(String device) throws Exception {
        return post("register_user.php", "user_name", device, "user_device_id", device).getString("user_id");
    }

    /**
     * The device id is "d" followed by the user id. In the response, room_id is the room the user
     * was given and id is the user already waiting there, or "" when nobody waits.
     */
    private static JSONObject login(String user) throws Exception {
        return post("login.php", "user_id", user, "user_device_id", "d" + user, "user_name", "n");
    }

    /**
     * Fails the test at once unless the backend answers with status true.
     */
    private static void block(String user, String blocked) throws Exception {
        assertTrue(post("user_block.php", "user_id", user, "block_user_id", blocked).getBoolean("status"));
    }

    /**
     * forceNew gives each call its own connection, so two joins to one room count as two members.
     * The room is joined from the connect handler, so a reconnect joins it again.
     */
    private Socket join(String room) {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        Socket s = IO.socket(URI.create("http://127.0.0.1:" + SOCKET), options);
        s.on(Socket.EVENT_CONNECT, args -> s.emit("join", room));
        // The joined event carries nothing the test reads, so it is queued as a message of type
        // joined for next() to match.
        s.on("joined", args -> inbox.add(new JSONObject(Collections.singletonMap("type", "joined"))));
        s.on("message", args -> inbox.add((JSONObject) args[0]));
        s.connect();
        sockets.add(s);
        return s;
    }

    /**
     * Builds a JSONObject from alternating keys and values; e.g. (s, "type", "offer", "sdp", x)
     * emits {"type":"offer","sdp":x} as a message event.
     */
    private static void send(Socket s, Object... keysAndValues) throws Exception {
        JSONObject message = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        s.emit("message", message);
    }

    // The next message of that type the partner received (others before it are dropped).
    private JSONObject next(String type) throws InterruptedException {
        // Polls for up to ten seconds, idling the main looper on each pass so work the screen has
        // posted can run and send what is awaited.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // Messages of other types are taken off the queue and lost, so callers must ask for
            // types in the order they arrive.
            JSONObject m = inbox.poll(20, TimeUnit.MILLISECONDS);
            if (m != null && m.optString("type").equals(type)) {
                return m;
            }
        }
        throw new AssertionError("no " + type + " message");
    }

    /**
     * Searches Robolectric's captured log for a tag ending in " live" whose message contains text;
     * ShadowLog.clear() empties what it searches.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.tag.endsWith(" live") && l.msg.contains(text));
    }

    /**
     * Returns once the screen has a signalling client in any room other than old; it does not wait
     * for one particular room.
     */
    private static String newRoom(LiveVideoCallActivity a, String old) throws InterruptedException {
        waitFor("a room after " + old, () -> a.signallingClient != null && !a.signallingClient.roomId.equals(old));
        return a.signallingClient.roomId;
    }

    /**
     * The app user waits first, then goes through the countdown, a partner joining, the offer and
     * answer, emojis both ways, a report that moves the screen to a new room, and Next with an
     * interstitial ad.
     */
    @Test
    public void countdownThenCallWithSignallingEmojisReportAndNext() throws Exception {
        LiveVideoCallActivity a = open().get();
        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertTrue(audio.isSpeakerphoneOn()); // speaker mode is on until set
        // A value under 15 with a client in place shows the countdown has started ticking; the
        // text shows the same value padded to two digits.
        waitFor("countdown", () -> a.signallingClient != null && a.countdownSeconds < 15);
        assertEquals(String.format("%02d", a.countdownSeconds), a.countdownText.getText().toString());
        assertEquals(View.VISIBLE, a.countdownText.getVisibility());
        String first = a.signallingClient.roomId;
        // Setting 1 lets the next tick finish the countdown, after which the screen moves to a new
        // room.
        a.countdownSeconds = 1;
        String room = newRoom(a, first);

        String partner = register("p1");
        // Logging in now puts the partner in the app user's room, with id naming the app user as
        // the one waiting.
        JSONObject partnerLogin = login(partner);
        assertEquals(room, partnerLogin.getString("room_id"));
        assertEquals(me, partnerLogin.getString("id"));
        Socket s = join(room);
        // The call length starts counting once the partner's socket has joined, and the countdown
        // text is then hidden.
        waitFor("call length", () -> a.callDurationText.getText().toString().equals("00:00:01"));
        assertEquals(View.GONE, a.countdownText.getVisibility());
        assertEquals(View.VISIBLE, a.callDurationText.getVisibility());
        // Kept to show that the countdown does not move while the call runs.
        long countdown = a.countdownSeconds;
        // The one who waited offers: description and candidate reach the partner, whose answer connects.
        assertEquals(me, next("user").getString("user_id"));
        JSONObject offer = next("offer");
        assertTrue(next("candidate").getString("candidate").startsWith("candidate:"));
        send(s, "type", "user", "user_id", partner);
        // The partner answers with the offer's own SDP and a host candidate on loopback, which is
        // enough for the screen to log [CONNECTED].
        send(s, "type", "answer", "sdp", offer.getString("sdp"));
        send(s, "type", "candidate", "label", 0, "id", "0", "candidate", "candidate:1 1 udp 1 127.0.0.1 50000 typ host");
        waitFor("connected", () -> logged("[CONNECTED]"));
        waitFor("00:00:02", () -> a.callDurationText.getText().toString().equals("00:00:02"));
        assertEquals(countdown, a.countdownSeconds);

        a.findViewById(R.id.btnEmoji).performClick();
        // The panel is checked only after 100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, a.emojiPanel.getVisibility());
        ViewGroup holder = a.findViewById(R.id.animation_holder);
        // Child 1 stands for Constant.emojiNames.get(1), as the emoji message checked below
        // confirms.
        a.emojiPanel.getChildAt(1).performClick();
        assertEquals(View.GONE, a.emojiPanel.getVisibility());
        assertNotNull(a.emojiView.getDrawable());
        // The screen adds one view to animation_holder for each copy, Constant.getEmojiCount of
        // them, and sends that same count to the partner.
        int count = Constant.getEmojiCount(a);
        assertEquals(count, holder.getChildCount());
        JSONObject emoji = next("emoji");
        assertEquals(Constant.emojiNames.get(1), emoji.getString("emoji_name"));
        assertEquals(count, emoji.getInt("emoji_count"));
        assertEquals(room, emoji.getString("room_id"));
        // After 3 s every copy has been removed and the emoji image cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, holder.getChildCount());
        assertNull(a.emojiView.getDrawable());
        // Each copy floats in its own layer; a layer may come and go within one idle.
        int[] layers = {0, 0};
        // layers[0] counts added layers and layers[1] counts those added while the emoji image was
        // set.
        holder.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                layers[0]++;
                layers[1] += a.emojiView.getDrawable() != null ? 1 : 0;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // The partner sends two copies, so two layers must appear, each while the image is shown.
        send(s, "type", "emoji", "emoji_name", Constant.emojiNames.get(2), "emoji_count", 2, "room_id", room);
        waitFor("partner's emoji", () -> layers[0] == 2);
        assertEquals(2, layers[1]);

        a.findViewById(R.id.btnReport).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[] {"Incorrect Detail", "Sexual Contentious", "Harassment & Repulsive Language",
                "Unreasonable Demand"}, shadowOf(dialog).getItems());
        // Picking index 2, "Harassment & Repulsive Language", reports the partner and moves the
        // screen to a new room.
        shadowOf(dialog).clickOnItem(2);
        String afterReport = newRoom(a, room);
        // Blocked: neither login finds the other waiting.
        JSONObject again = login(partner);
        // An empty id means the partner is not matched with the app user after the report.
        assertEquals("", again.getString("id"));
        assertTrue(a.interstitialAd.isLoaded());
        a.findViewById(R.id.btnNext).performClick();
        // Next shows the loaded interstitial; once the screen reaches a new room, shownAd is null
        // again.
        assertSame(a.interstitialAd, a.shownAd);
        String afterNext = newRoom(a, afterReport);
        assertNull(a.shownAd);
        // The partner's new room and the screen's room after Next differ.
        assertNotEquals(again.getString("room_id"), afterNext);
    }

    /**
     * Here the partner waits first, so the screen joins its room and answers an offer; later steps
     * cover the partner leaving, a restart in start mode 0, destroy, a full room and a blocked
     * user.
     */
    @Test
    public void answersOfferMovesOnWithoutAdResetsOnLeaveAndRefusesBlockedUser() throws Exception {
        // With noFill, ads fail to load, so the screen moves on without showing one.
        MobileAds.noFill = true;
        String partner = register("p"), u1 = register("u1"), u2 = register("u2"), u3 = register("u3");
        block(u1, me);
        block(u2, me);
        // The partner logs in first and so gets the room that the screen is then put into.
        String room = login(partner).getString("room_id");
        Socket s = join(room);
        // Waits until the partner's socket is in the room before the screen opens.
        next("joined");

        // Turning speaker mode off here is what the next assertion reads on the screen's
        // AudioManager.
        Constant.setAudioMode(RuntimeEnvironment.getApplication(), false);
        ActivityController<LiveVideoCallActivity> c = open();
        LiveVideoCallActivity a = c.get();
        assertFalse(((AudioManager) a.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());
        waitFor("call length", () -> a.callDurationText.getText().toString().equals("00:00:01"));
        assertEquals(room, a.signallingClient.roomId);
        // A minimal SDP offer; the screen replies with an answer and then a candidate.
        send(s, "type", "offer", "sdp", "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\n");
        assertTrue(next("answer").getString("sdp").startsWith("v=0"));
        next("candidate");

        s.disconnect();
        // When the partner leaves, the screen moves to a new room with no ad and shows the
        // countdown again.
        String alone = newRoom(a, room);
        assertNull(a.shownAd);
        assertEquals(View.VISIBLE, a.countdownText.getVisibility());
        // At zero the next call is asked for once, in start mode 0 too.
        Constant.startMode = 0;
        // callNumber is private, so it is read by reflection.
        Field calls = LiveVideoCallActivity.class.getDeclaredField("callNumber");
        calls.setAccessible(true);
        int before = calls.getInt(a);
        a.countdownSeconds = 0;
        alone = newRoom(a, alone);
        assertEquals(before + 2, calls.getInt(a)); // one reset and one login
        waitFor("countdown", () -> a.countdownSeconds < 15);

        // Cleared so that [CLOSED] below can only come from this destroy.
        ShadowLog.clear();
        // Kept because destroy sets signallingClient to null.
        Socket socket = a.signallingClient.socket;
        c.pause().stop().destroy();
        // The countdown must stay at this value through 1.5 s of real time and an idle, showing
        // that its timer stopped with the screen.
        long left = a.countdownSeconds;
        assertNull(a.signallingClient);
        waitFor("disconnect", () -> !socket.connected());
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left, a.countdownSeconds);
        assertTrue(logged("[CLOSED]"));
        // u3 finds nobody waiting, and the destroyed screen's room is not handed out again.
        JSONObject other = login(u3);
        assertEquals("", other.getString("id"));
        assertNotEquals(alone, other.getString("room_id"));
        // u3's room already holds two: the screen is refused there and logs in again.
        join(other.getString("room_id"));
        join(other.getString("room_id"));
        // Both joins must arrive before the new screen opens, or the room would not yet be full.
        next("joined");
        next("joined");
        newRoom(open().get(), other.getString("room_id"));

        // Once u3 blocks the app user, a new screen finishes with the block_message that login
        // returns for the app user and never gets a signalling client.
        block(u3, me);
        LiveVideoCallActivity refused = open().get();
        waitFor("refusal", refused::isFinishing);
        assertEquals(login(me).getString("block_message"), ShadowToast.getTextOfLatestToast());
        assertNull(refused.signallingClient);
        // The emoji button does nothing on a refused screen.
        refused.findViewById(R.id.btnEmoji).performClick();
        assertEquals(View.GONE, refused.emojiPanel.getVisibility());
    }

    @Test
    public void demoVideoWhenNobodyWaitsAndStunServersFromLogin() throws Exception {
        // A three-byte file is enough for the backend to offer a demo video.
        File demo = File.createTempFile("demo", ".mp4");
        demo.deleteOnExit();
        Files.write(demo.toPath(), new byte[] {1, 2, 3});
        start(demo, null);
        LiveVideoCallActivity a = open().get();
        // With nobody waiting, the screen finishes and starts LocalVideoActivity; its video_link
        // downloads the very bytes written above.
        waitFor("demo", a::isFinishing);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(LocalVideoActivity.class.getName(), intent.getComponent().getClassName());
        try (InputStream in = new URL(intent.getStringExtra("video_link")).openStream()) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }

        // With this STUN list the call fails: a live_call_failed toast, no signalling client and
        // no other screen started.
        start(null, Collections.singletonList("http://127.0.0.1:3478"));
        LiveVideoCallActivity b = open().get();
        waitFor("failure", b::isFinishing);
        assertEquals(b.getString(R.string.live_call_failed), ShadowToast.getTextOfLatestToast());
        assertNull(b.signallingClient);
        assertNull(shadowOf(b).getNextStartedActivity());
    }
}
