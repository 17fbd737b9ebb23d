// Stand-in for GreedyGame's interstitial: loadAd() loads later on the main looper, isAdLoaded() says loaded, show() opens and closes it.
package com.greedygame.core.interstitial.general;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import d.e.b.k.a.a_2;

/**
 * No request goes out, unlike the GreedyGame SDK: loadAd() succeeds or fails on the
 * MobileAds.noFill flag alone, and show() reports opened then closed at once with nothing drawn.
 */
public final class GGInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String unitId;
    private a_2 listener;
    private boolean loaded;

    public GGInterstitialAd(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setListener(a_2 listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fill = !MobileAds.noFill;
        handler.post(() -> {
            if (fill) {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            } else if (listener != null) {
                listener.onAdLoadFailed(new d.e.b.i.j.a_2("No fill for unit " + unitId));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            a_2 shown = listener;
            if (shown != null) {
                handler.post(shown::onAdOpened);
                handler.post(shown::onAdClosed);
            }
        }
    }
}
