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

public class UniversalVideoView extends FrameLayout implements SurfaceHolder.Callback {
    public interface h_2 {
    }

    public MediaPlayer g;
    // Current and target state: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 5 completed.
    public int d_4, e;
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
        if (g != null) {
            g.release();
        }
        g = new MediaPlayer();
        g.setOnPreparedListener(mp -> {
            d_4 = 2;
            if (e == 3) {
                j();
            }
        });
        g.setOnCompletionListener(mp -> {
            d_4 = e = 5;
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        });
        g.setOnErrorListener((mp, what, extra) -> {
            Log.e("UniversalVideoView", "playback error " + what + "/" + extra);
            d_4 = e = -1;
            return true;
        });
        try {
            g.setDataSource(getContext(), uri);
            g.setDisplay(shown);
            g.prepareAsync();
            d_4 = 1;
        } catch (Exception ex) {
            Log.e("UniversalVideoView", "cannot open " + uri, ex);
            g.release();
            g = null;
            d_4 = e = -1;
        }
    }

    public void j() {
        e = 3;
        if (g != null && d_4 >= 2) {
            g.start();
            d_4 = 3;
        }
    }

    public void setVideoViewCallback(h_2 callback) {
        // h_2 declares no callbacks, so there is nothing to keep.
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
        if (g != null) {
            g.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        shown = null;
        if (g != null) {
            g.setDisplay(null);
        }
    }
}
