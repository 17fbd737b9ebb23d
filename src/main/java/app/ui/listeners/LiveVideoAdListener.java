/*
 * After an interstitial closes, onAdClosed clears activity.shownAd, calls resetCallState(), starts
 * a new call through the static LiveVideoCallActivity.startCall, and only then requests a fresh
 * interstitialAd via SharedUtils.loadAd when one exists and is not loaded. Load failures go to the
 * base AdListener.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.calleria.hdvideocalls.livetalk.LiveVideoCallActivity;

import app.shared.code.util.SharedUtils;

public class LiveVideoAdListener extends AdListener {
    public final LiveVideoCallActivity activity;

    public LiveVideoAdListener(LiveVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        activity.shownAd = null;
        activity.resetCallState();
        LiveVideoCallActivity.startCall(activity);
        if (activity.interstitialAd != null) {
            if (!activity.interstitialAd.isLoaded()) {
                SharedUtils.loadAd(activity.interstitialAd);
            }
        }
    }
}
