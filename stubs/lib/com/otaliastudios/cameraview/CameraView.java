// Stand-in for otaliastudios CameraView: a plain frame whose engine k opens on resume, closes on pause and keeps the facing.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Facing;

import d.i.a.o.g_2;

/**
 * No camera device is opened and no preview is drawn, unlike the library's CameraView: resume and
 * pause only start and stop a session object held in k.
 */
public class CameraView extends FrameLayout {
    public final g_2 k = new g_2();

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As the real view: MATCH_PARENT under an AT_MOST spec takes all the space offered.
        android.view.ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && lp.width == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        if (lp != null && lp.height == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // ON_DESTROY is ignored here, while the library's CameraView also destroys itself on that
        // event, so destroy() must be called directly.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                k.b();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                k.c();
            }
        });
    }

    public void setFacing(Facing facing) {
        k.a(facing);
    }

    public void destroy() {
        k.d();
    }
}
