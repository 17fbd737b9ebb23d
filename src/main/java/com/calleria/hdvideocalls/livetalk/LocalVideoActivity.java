/*
 * Plays the video named by the "video_link" extra full screen beneath a call-style overlay. The
 * overlay has a live camera preview in a small corner frame, mic, hang-up, camera-switch and emoji
 * buttons, and a task run once a second. onCreate wires all of this and starts playback and the
 * timer. Playback ends either when the video completes or when hang-up is tapped with no
 * interstitial ready, and both paths go through releaseVideoAndFinish. onDestroy tears down the
 * camera and timer, which are still null if onCreate stopped early on a missing link.
 */
package com.calleria.hdvideocalls.livetalk;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.universalvideoview.UniversalVideoView;

import app.ads.nativead.NativeAdHandler;
import app.shared.code.util.SharedUtils;
import app.ui.listeners.ConstantInitActivity;
import app.ui.listeners.LocalCallTimerTask;
import app.ui.listeners.LocalVideoAdListener;
import emoji.chat.EmojiAdapter;
import d.i.a.c_2;

import java.util.Timer;
import java.util.TimerTask;

public class LocalVideoActivity extends ConstantInitActivity implements UniversalVideoView.VideoViewCallback {
    public CameraView cameraView;
    public ImageView micButton, disconnectButton, cameraSwitchButton, likeButton;
    public TextView opponentNameText, callDurationText, nameInitialText;

    public boolean micMuted = false;
    public final Handler handler = new Handler();
    public Timer callTimer;
    public TimerTask callTimerTask;
    public long elapsedSeconds = 0;
    public PercentFrameLayout localVideoLayout;

    public RecyclerView emojiRecycler;
    public EmojiAdapter emojiAdapter;

    public UniversalVideoView videoView;
    public InterstitialAd fullscreenAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings, and the video
        // view is also set secure further down.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_local_video);

        final Intent targetIntent = getIntent();
        final String videoPath = targetIntent.getStringExtra("video_link");
        // A null or empty extra finishes the activity before any view, ad or timer is created, so
        // every field stays null and onDestroy depends on its null checks for this case.
        if (videoPath == null || videoPath.equals("")) {
            finish();
            return;
        }

        Log.e("EEE", videoPath);

        // The interstitial starts loading now so it may be ready by the time hang-up is tapped.
        fullscreenAd = new InterstitialAd(this);
        fullscreenAd.setAdUnitId(getString(R.string.admob_fullscreen));
        SharedUtils.loadAd(fullscreenAd);
        fullscreenAd.setAdListener(new LocalVideoAdListener(LocalVideoActivity.this));
        c_2.b = 0;
        cameraView = findViewById(R.id.camera);
        // Binding the camera view to this activity's lifecycle lets it open and close the camera
        // as the activity resumes and pauses.
        cameraView.setLifecycleOwner(this);
        opponentNameText = findViewById(R.id.txtNameOfOpponent);
        callDurationText = findViewById(R.id.txtCallDuration);
        nameInitialText = findViewById(R.id.txtNameFirstLetter);

        new NativeAdHandler();
        micButton = findViewById(R.id.imgMic);
        disconnectButton = findViewById(R.id.imgDisconnectCall);
        cameraSwitchButton = findViewById(R.id.imgCameraSwitch);
        likeButton = findViewById(R.id.imgLike);
        localVideoLayout = findViewById(R.id.local_video_layout);
        // These values place the preview frame near the top-right corner at 25% of each dimension,
        // so on a 1080x1920 layout the frame is 270x480.
        localVideoLayout.leftPercent = 72;
        localVideoLayout.topPercent = 3;
        localVideoLayout.widthPercent = 25;
        localVideoLayout.heightPercent = 25;
        cameraView.setBackgroundResource(R.drawable.fram_drable_show);
        emojiRecycler = findViewById(R.id.recylerViewSelectEmoji);
        // The emoji grid shows six emojis per row.
        emojiRecycler.setLayoutManager(new GridLayoutManager(this, 6));
        emojiAdapter = new EmojiAdapter(LocalVideoActivity.this, Constant.emojiNames);
        emojiRecycler.setAdapter(emojiAdapter);

        videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(videoPath));
        Log.e("VideoURL", videoPath);
        videoView.start();
        videoView.setVideoViewCallback(this);
        // bringToFront keeps the preview frame drawn above the full-screen video view.
        localVideoLayout.bringToFront();
        videoView.setSecure(true);

        // When the video reaches its end, the player is released and the screen closes, the same
        // as hang-up with no ad.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                releaseVideoAndFinish();
            }
        });

        Constant.isNetworkAvailable(LocalVideoActivity.this);

        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips micMuted and swaps the icon to match the new state.
                if (micMuted) {
                    micMuted = false;
                    micButton.setImageResource(R.drawable.ic_mic_on_icon);
                } else {
                    micMuted = true;
                    micButton.setImageResource(R.drawable.ic_mic_off_icon);
                }
            }
        });

        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When an interstitial is ready it is shown and this handler does nothing more;
                // otherwise the player is released and the activity finishes at once.
                if (fullscreenAd != null && fullscreenAd.isLoaded()) {
                    fullscreenAd.show();
                } else {
                    releaseVideoAndFinish();
                }
            }
        });

        cameraSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flip the camera between back and front.
                if (!cameraView.k.j()) {
                    d.i.a.y.a_2 current = cameraView.k.i;
                    if (current == null || !current.a()) {
                        // This runs only when both guard checks above pass; facing ordinal 0
                        // becomes FRONT, ordinal 1 becomes BACK, and any other ordinal leaves the
                        // camera as it is.
                        int ordinal = cameraView.k.facing.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                cameraView.setFacing(Facing.BACK);
                            }
                        } else {
                            cameraView.setFacing(Facing.FRONT);
                        }
                    }
                }
            }
        });
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The like button shows or hides the emoji grid each time it is tapped.
                if (emojiRecycler.getVisibility() == View.VISIBLE) {
                    emojiRecycler.setVisibility(View.GONE);
                } else {
                    emojiRecycler.setVisibility(View.VISIBLE);
                }
            }
        });

        // The count is reset, then the new Timer runs the task at once and every 1000 ms after
        // that on the timer's own background thread, not the UI thread.
        elapsedSeconds = 0;
        callTimer = new Timer();
        callTimerTask = new LocalCallTimerTask(LocalVideoActivity.this);
        callTimer.schedule(callTimerTask, 0, 1000);
    }

    /**
     * Stops and releases the player, nulls it and zeroes the view's two state fields so the view
     * no longer refers to the released player; the null check means a second call, such as
     * completion after hang-up, goes straight to finish().
     */
    public void releaseVideoAndFinish() {
        if (videoView != null) {
            if (videoView.mediaPlayer != null) {
                videoView.mediaPlayer.stop();
                videoView.mediaPlayer.release();
                videoView.mediaPlayer = null;
                videoView.currentState = 0;
                videoView.targetState = 0;
            }
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // Both checks cover the early finish on a missing link, where onCreate returned before the
        // camera and timer existed.
        if (cameraView != null) {
            cameraView.destroy();
        }

        if (callTimer != null) {
            // cancel stops every future run of the task, and nulling the field keeps a second
            // teardown from cancelling again.
            callTimer.cancel();
            callTimer = null;
        }
        super.onDestroy();
    }

}
