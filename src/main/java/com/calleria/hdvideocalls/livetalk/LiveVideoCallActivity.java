/*
 * Each call runs the same chain of steps. startCall logs in with a fresh call number, and onLogin
 * takes the reply. join then builds a PeerConnection from the server's ICE list and a
 * SignallingClient for the room it was given. One CallObserver serves both: it takes the room
 * events and the partner's relayed messages, and it also takes the SDP and ICE callbacks that go
 * back out through send. resetCallState tears all of this down before each next call and on
 * destroy, and raising callNumber there makes late network replies harmless. The helper tasks and
 * listeners are built with the activity itself and work on its public fields.
 */
package com.calleria.hdvideocalls.livetalk;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calleria.hdvideocalls.livetalk.retromodel.StunServerModel;
import com.calleria.hdvideocalls.livetalk.retromodel.VideoCallUserModel;
import com.google.android.gms.ads.InterstitialAd;

import app.shared.code.util.SharedUtils;
import app.ui.listeners.AnimationRunnable;
import app.ui.listeners.LiveVideoAdListener;
import app.ui.listeners.LiveVideoCallAudioRecordCallback;
import app.ui.listeners.LiveVideoCallAudioTrackCallback;
import app.ui.listeners.LiveVideoCallCountdownTask;
import app.ui.listeners.LiveVideoCallTimerTask;
import app.ui.listeners.LocalVideoCallInitTask;
import app.ui.listeners.ReportReasonListener;
import d.k.b.u;
import emoji.chat.EmojiAdapter;
import l.c0;
import l.d_2;
import l.f_2;
import network.api.ApiService;
import network.api.RetrofitClient;
import webrtc.signal.PeerEventLogger;
import webrtc.signal.SignallingClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.audio.JavaAudioDeviceModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The live call: logs in, joins the room the server hands out and waits there for a partner while
 * a countdown runs; with a partner, the one who waited sends the offer and a call timer runs.
 * Next, a partner leaving or the countdown's end moves on to another call.
 */
public class LiveVideoCallActivity extends AppCompatActivity {
    /**
     * resetCountdown copies this into countdownSeconds, and join shows it with "%02d" as "15"
     * before the first tick.
     */
    private static final long WAIT_SECONDS = 15;

    /**
     * This is created and loaded once in onCreate; requestNextCall shows it only when isLoaded()
     * reports true.
     */
    public InterstitialAd interstitialAd;
    /**
     * requestNextCall sets this when it shows the ad, and it returns early while this is non-null,
     * so an ad on screen blocks any further "next" request.
     */
    public InterstitialAd shownAd;
    /**
     * Both handlers run on the main looper, so what they post touches views on the UI thread;
     * onPartnerJoined and resetCallState clear this one.
     */
    public final Handler countdownHandler = new Handler(Looper.getMainLooper());
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This holds WAIT_SECONDS again after every resetCountdown.
     */
    public long countdownSeconds;
    /**
     * This is set back to 0 each time a partner joins, alongside the "00:00:00" label.
     */
    public long elapsedSeconds;
    public TextView countdownText;
    public TextView callDurationText;
    public RecyclerView emojiPanel;
    public int emojiIndex;
    public ImageView emojiView;
    /**
     * This is null until join, and null again after resetCallState; the emoji button uses that to
     * stay shut outside a room.
     */
    public SignallingClient signallingClient;

    /**
     * This runs only while waiting for a partner; onPartnerJoined and resetCallState cancel it.
     */
    private Timer countdownTimer;
    /**
     * A non-null value means a call is live, so onPartnerJoined ignores a second join event for
     * the same room.
     */
    private Timer callTimer;
    private PeerConnection peerConnection;
    // Raised by every start and reset, so answers for an abandoned call are dropped.
    private int callNumber;
    /**
     * This is taken from Constant.registerModel on each start and may be null when nothing has
     * been registered.
     */
    private String userId;
    /**
     * This is cleared to "" per call and filled from the login id or from the partner's "user"
     * message; reportUser blocks no one while it is empty.
     */
    private String partnerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video_call);
        // Call audio goes to the speaker or the earpiece as the settings screen stored it.
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(Constant.isAudioMode(this));
        countdownText = findViewById(R.id.txtCountdown);
        callDurationText = findViewById(R.id.txtCallDuration);
        emojiView = findViewById(R.id.imgEmojiShow);
        emojiPanel = findViewById(R.id.recylerViewSelectEmoji);
        // The emoji choices are laid out six to a row.
        emojiPanel.setLayoutManager(new GridLayoutManager(this, 6));
        emojiPanel.setAdapter(new EmojiAdapter(this, Constant.emojiNames));
        // The panel opens only once there is a room to send to.
        findViewById(R.id.btnEmoji).setOnClickListener(v -> {
            if (signallingClient != null) {
                emojiPanel.setVisibility(emojiPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.btnNext).setOnClickListener(v -> requestNextCall());
        findViewById(R.id.btnReport).setOnClickListener(v -> {
            // ReportReasonListener gets the same array the dialog shows, so the choice it receives
            // can be matched to one of these four texts.
            CharSequence[] reasons = {"Incorrect Detail", "Sexual Contentious", "Harassment & Repulsive Language",
                    "Unreasonable Demand"};
            new AlertDialog.Builder(this).setTitle(R.string.live_report_title)
                    .setItems(reasons, new ReportReasonListener(this, reasons)).show();
        });
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen));
        interstitialAd.setAdListener(new LiveVideoAdListener(this));
        SharedUtils.loadAd(interstitialAd);
        // The local video setup is queued on the UI thread before the first login request goes
        // out.
        runOnUiThread(new LocalVideoCallInitTask(this));
        startCall(this);
    }

    /**
     * This does nothing once the activity is finishing or destroyed, so a late caller starts no
     * request. Example: with callNumber at 3 this call is 4; if a reset raises the counter to 5
     * before the reply arrives, the reply is ignored.
     */
    public static void startCall(final LiveVideoCallActivity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final int call = ++activity.callNumber;
        activity.userId = Constant.registerModel == null ? null : Constant.registerModel.getUser_id();
        // Clearing this means a report during the next wait cannot block the previous partner.
        activity.partnerId = "";
        RetrofitClient.getRetrofit().b(ApiService.class)
                .loginUser(activity.userId, Constant.getAndroidId(), Constant.getUserName(activity))
                .M(new f_2<VideoCallUserModel>() {
                    @Override
                    public void a(d_2<VideoCallUserModel> c, c0<VideoCallUserModel> response) {
                        if (call == activity.callNumber) {
                            // The value passed on may be null, and onLogin treats that as a failed
                            // login.
                            activity.onLogin(response.b);
                        }
                    }

                    @Override
                    public void b(d_2<VideoCallUserModel> c, Throwable t) {
                        if (call == activity.callNumber) {
                            activity.endWith(activity.getString(R.string.live_call_failed));
                        }
                    }
                });
    }

    /**
     * There are three outcomes. A missing or false-status reply shows a toast and closes the
     * screen; for example, status false shows the server's block_message. Video status 1 leaves
     * for LocalVideoActivity. Anything else joins the room.
     */
    private void onLogin(VideoCallUserModel login) {
        if (login == null || !login.isStatus()) {
            endWith(login == null ? getString(R.string.live_call_failed) : login.getBlock_message());
        } else if (login.getVideo_status() == 1) {
            // The server's video_link goes to LocalVideoActivity, and this screen finishes instead
            // of joining a room.
            startActivity(new Intent(this, LocalVideoActivity.class).putExtra("video_link", login.getVideo_link()));
            finish();
        } else {
            join(login);
        }
    }

    private void join(VideoCallUserModel login) {
        if (login.getId() != null) {
            partnerId = login.getId();
        }
        // The list stays empty when the server sends no STUN servers, and the peer connection is
        // still created with it.
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        if (login.getStun_server() != null) {
            for (StunServerModel server : login.getStun_server()) {
                iceServers.add(new PeerConnection.IceServer(server.getUrl(), server.getUnm(), server.getPsw()));
            }
        }
        JavaAudioDeviceModule audio = JavaAudioDeviceModule.builder(this)
                .setAudioRecordErrorCallback(new LiveVideoCallAudioRecordCallback(this))
                .setAudioTrackErrorCallback(new LiveVideoCallAudioTrackCallback(this))
                .createAudioDeviceModule();
        // One observer serves the peer connection and the signalling client, so SDP, ICE and room
        // events all meet in CallObserver.
        CallObserver observer = new CallObserver();
        peerConnection = new PeerConnectionFactory(audio).createPeerConnection(iceServers, observer);
        // A failed creation ends the screen before any room is joined, so later events never see a
        // null peerConnection from this call.
        if (peerConnection == null) {
            endWith(getString(R.string.live_call_failed));
            return;
        }
        // The signalling client is created only after the peer connection exists, because the
        // events it delivers act on peerConnection straight away.
        signallingClient = new SignallingClient(this, login.getRoom_id(), observer);
        resetCountdown();
        countdownText.setText(String.format("%02d", countdownSeconds));
        countdownText.setVisibility(View.VISIBLE);
        callDurationText.setVisibility(View.GONE);
        countdownTimer = new Timer();
        // The first tick comes one second after the countdown appears, then one every second.
        countdownTimer.schedule(new LiveVideoCallCountdownTask(this), 1000, 1000);
    }

    /**
     * The side that was already waiting gets "peer_joined" and offers; the side that arrives
     * second gets "joined" with count 2 and waits to answer. countdownTimer is always set here,
     * because join starts it before any signal can arrive.
     */
    private void onPartnerJoined(boolean offerer, CallObserver observer) {
        if (callTimer != null) {
            return;
        }
        countdownTimer.cancel();
        countdownHandler.removeCallbacksAndMessages(null);
        elapsedSeconds = 0;
        callDurationText.setText("00:00:00");
        countdownText.setVisibility(View.GONE);
        callDurationText.setVisibility(View.VISIBLE);
        callTimer = new Timer();
        callTimer.schedule(new LiveVideoCallTimerTask(this), 1000, 1000);
        // The partner stores this user_id as its partnerId through the "user" message case.
        send("type", "user", "user_id", userId);
        if (offerer) {
            peerConnection.createOffer(observer);
        }
    }

    /**
     * This takes alternating key and value arguments, so it needs an even count. Example:
     * send("type", "user", "user_id", "7") puts {"type":"user","user_id":"7"} on the socket. It
     * must only run while signallingClient is non-null.
     */
    private void send(Object... keysAndValues) {
        try {
            JSONObject message = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                message.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            signallingClient.send(message);
        } catch (JSONException e) {
            // The second argument is the message's type value, so the log names what failed to
            // send.
            Log.e("LiveVideoCall", "Cannot send " + keysAndValues[1], e);
        }
    }

    private void endWith(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    public void resetCountdown() {
        countdownSeconds = WAIT_SECONDS;
    }

    // With an ad ready it is shown first, and its close starts the next call (LiveVideoAdListener).
    public void requestNextCall() {
        if (shownAd != null) {
            return;
        }
        // The current call is torn down before either the ad or the next call starts.
        resetCallState();
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            shownAd = interstitialAd;
            interstitialAd.show();
        } else {
            startCall(this);
        }
    }

    /**
     * Raising callNumber drops pending login or block replies. The socket is closed before the
     * peer connection, so no further room events reach the observer while it closes. This also
     * runs from onDestroy, after onCreate has set emojiPanel.
     */
    public void resetCallState() {
        callNumber++;
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (callTimer != null) {
            callTimer.cancel();
            callTimer = null;
        }
        countdownHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        if (signallingClient != null) {
            signallingClient.close();
            signallingClient = null;
        }
        if (peerConnection != null) {
            peerConnection.close();
        }
        emojiPanel.setVisibility(View.GONE);
    }

    // Blocks the partner (when known), then moves on to the next call.
    public void reportUser() {
        if (partnerId == null || partnerId.isEmpty()) {
            requestNextCall();
            return;
        }
        // This captures the current number without raising it, so the reply still counts unless a
        // reset or next call happens first; success and failure both move on.
        final int call = callNumber;
        RetrofitClient.getRetrofit().b(ApiService.class).blockUser(userId, partnerId).M(new f_2<VideoCallUserModel>() {
            @Override
            public void a(d_2<VideoCallUserModel> c, c0<VideoCallUserModel> response) {
                if (call == callNumber) {
                    requestNextCall();
                }
            }

            @Override
            public void b(d_2<VideoCallUserModel> c, Throwable t) {
                if (call == callNumber) {
                    requestNextCall();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        resetCallState();
        super.onDestroy();
    }

    /**
     * The logger base is given the tag "live", and logTag in the log lines below comes from it.
     */
    private class CallObserver extends PeerEventLogger implements SdpObserver, SignallingClient.Listener {
        CallObserver() {
            super("live");
        }

        @Override
        public void onSignal(String event, JSONObject data) {
            // "joined" with count 2 means the partner was already in the room, so this side
            // answers. "peer_joined" means this side waited, so it offers. "full" logs in again
            // for another room. Every other event, "message" included, carries a relayed message
            // from the partner.
            switch (event) {
                case "joined":
                    // Any other count means this side is alone in the room, so it keeps waiting on
                    // the countdown.
                    if (data.optInt("count") == 2) {
                        onPartnerJoined(false, this);
                    }
                    break;
                case "peer_joined":
                    onPartnerJoined(true, this);
                    break;
                case "peer_left":
                    requestNextCall();
                    break;
                case "full":
                    resetCallState();
                    startCall(LiveVideoCallActivity.this);
                    break;
                default:
                    onMessage(data);
            }
        }

        /**
         * An offer or answer sets the remote description, and only an offer creates an answer. The
         * candidate fields match what onIceCandidate sends, and "user" fills partnerId for
         * reportUser.
         */
        private void onMessage(JSONObject message) {
            String type = message.optString("type");
            switch (type) {
                case "offer":
                case "answer":
                    peerConnection.setRemoteDescription(this, new SessionDescription(
                            SessionDescription.Type.fromCanonicalForm(type), message.optString("sdp")));
                    if (type.equals("offer")) {
                        peerConnection.createAnswer(this);
                    }
                    break;
                case "candidate":
                    peerConnection.addIceCandidate(new IceCandidate(message.optString("id"), message.optInt("label"),
                            message.optString("candidate")));
                    break;
                case "emoji":
                    String name = message.optString("emoji_name");
                    // The image is read from assets/emojis by the name the partner sent.
                    u.d().e("file:///android_asset/emojis/" + name).a(emojiView, null);
                    // emoji_count defaults to 1 when the message has none.
                    runOnUiThread(new AnimationRunnable(LiveVideoCallActivity.this, message.optInt("emoji_count", 1), name));
                    break;
                case "user":
                    partnerId = message.optString("user_id");
                    break;
                default:
                    Log.w(logTag, "Unknown message " + message);
            }
        }

        @Override
        public void onIceCandidate(IceCandidate candidate) {
            super.onIceCandidate(candidate);
            // label carries sdpMLineIndex and id carries sdpMid, the same keys the "candidate"
            // case reads back.
            send("type", "candidate", "label", candidate.sdpMLineIndex, "id", candidate.sdpMid,
                    "candidate", candidate.sdp);
        }

        // The description goes out before it is set, so it reaches the partner ahead of its candidates.
        @Override
        public void onCreateSuccess(SessionDescription description) {
            send("type", description.type.canonicalForm(), "sdp", description.description);
            // This observer is also passed to setLocalDescription, so its onSetSuccess and
            // onSetFailure report that step too.
            peerConnection.setLocalDescription(this, description);
        }

        @Override
        public void onSetSuccess() {
            Log.d(logTag, "onSetSuccess() called");
        }

        /**
         * Failures are only logged; they neither end the call nor move on to the next one.
         */
        @Override
        public void onCreateFailure(String error) {
            Log.e(logTag, "onCreateFailure: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            Log.e(logTag, "onSetFailure: " + error);
        }
    }
}
