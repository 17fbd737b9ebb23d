/*
 * After the interstitial closes, onAdClosed first calls the static
 * VideoCallStartActivity.startConnect with the activity, then requests another admobInterstitial
 * through SharedUtils.loadAd when that ad exists and is not already loaded. Load failures defer to
 * AdListener; the load and open callbacks do nothing.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.calleria.hdvideocalls.livetalk.VideoCallStartActivity;

import app.shared.code.util.SharedUtils;

public class VideoStartAdListener extends AdListener {
    public final VideoCallStartActivity activity;

    public VideoStartAdListener(VideoCallStartActivity activity) {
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
        VideoCallStartActivity.startConnect(activity);
        if (activity.admobInterstitial != null) {
            if (!activity.admobInterstitial.isLoaded()) {
                SharedUtils.loadAd(activity.admobInterstitial);
            }
        }
    }
}
