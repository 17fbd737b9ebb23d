// Stand-in for GreedyGame's banner: an empty View whose load reports to the listener on the main looper.
package com.greedygame.core.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.ads.MobileAds;

public class GGAdview extends View {
    public GGAdview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(d.e.b.i.i.a_2 listener) {
        boolean fill = !MobileAds.noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdLoadFailed(new d.e.b.i.j.a_2("No fill"));
            }
        });
    }
}
