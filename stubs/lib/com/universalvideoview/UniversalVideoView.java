// Stand-in for UniversalVideoView: a frame whose SurfaceView shows the URI played by android.media.MediaPlayer.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * Playback runs on a bare MediaPlayer behind its own SurfaceView, with no media controller, pause,
 * seek or fullscreen support, unlike the library's UniversalVideoView, and the callback interface
 * declares none of the library's buffering, start, pause or scale events.
 */
public class UniversalVideoView extends FrameLayout implements SurfaceHolder.Callback {
    public interface VideoViewCallback {
    }

    public MediaPlayer mediaPlayer;
    // Current and target state: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 5 completed.
    public int currentState, targetState;
    private final SurfaceView surface;
    private SurfaceHolder shown;
    private MediaPlayer.OnCompletionListener completionListener;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoURI(Uri uri) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            currentState = 2;
            if (targetState == 3) {
                start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            currentState = targetState = 5;
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e("UniversalVideoView", "playback error " + what + "/" + extra);
            currentState = targetState = -1;
            return true;
        });
        try {
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setDisplay(shown);
            mediaPlayer.prepareAsync();
            currentState = 1;
        } catch (Exception ex) {
            Log.e("UniversalVideoView", "cannot open " + uri, ex);
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = targetState = -1;
        }
    }

    public void start() {
        targetState = 3;
        if (mediaPlayer != null && currentState >= 2) {
            mediaPlayer.start();
            currentState = 3;
        }
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        // VideoViewCallback declares no callbacks, so there is nothing to keep.
    }

    public void setSecure(boolean secure) {
        surface.setSecure(secure);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        shown = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        shown = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}
