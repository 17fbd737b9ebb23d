// Stand-in for the AdMob SDK's banner: an empty View whose load reports to its listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener = new AdListener() {
    };

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // A destroyed banner reports nothing more to its listener.
    public void destroy() {
        listener = new AdListener() {
        };
    }

    /**
     * Unlike AdMob, no ad size or unit id is required.
     */
    public void loadAd(AdRequest request) {
        boolean fill = !MobileAds.noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(3);
            }
        });
    }
}
