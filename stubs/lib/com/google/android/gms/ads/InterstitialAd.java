// Stand-in for the AdMob SDK's interstitial ad: a load completes later on the main looper; show() opens and closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener() {
    };
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        boolean fill = !MobileAds.noFill;
        handler.post(() -> {
            if (fill) {
                loaded = true;
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Unlike AdMob, which displays the ad until the user dismisses it, this stub shows nothing and
     * posts onAdOpened then onAdClosed at once.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            AdListener shown = listener;
            handler.post(shown::onAdOpened);
            handler.post(shown::onAdClosed);
        }
    }
}
