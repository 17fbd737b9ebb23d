/*
 * When the full-screen ad closes, onAdClosed calls releaseVideoAndFinish() on LocalVideoActivity
 * and then, only if fullscreenAd exists and is not already loaded, requests another through
 * SharedUtils.loadAd. The other callbacks are empty or defer to AdListener.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.calleria.hdvideocalls.livetalk.LocalVideoActivity;

import app.shared.code.util.SharedUtils;

public class LocalVideoAdListener extends AdListener {
    public final LocalVideoActivity activity;

    public LocalVideoAdListener(LocalVideoActivity activity) {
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
        activity.releaseVideoAndFinish();
        if (activity.fullscreenAd != null) {
            if (!activity.fullscreenAd.isLoaded()) {
                SharedUtils.loadAd(activity.fullscreenAd);
            }
        }
    }

}
