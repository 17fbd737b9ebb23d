/*
 * Handles the closing of the Lets go screen's ad, choosing the next step from the activity's
 * adPending flag and then requesting a new interstitial; other ad events do nothing here.
 */
package app.ui.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.calleria.hdvideocalls.livetalk.Letsgo_Activity;
import com.calleria.hdvideocalls.livetalk.VideoCallStartActivity;

import app.shared.code.util.SharedUtils;

/**
 * Handles ad events on the "Lets go" screen
 */
public class LetsgoAdListener extends AdListener {
    public final Letsgo_Activity activity;

    public LetsgoAdListener(Letsgo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // adPending 0 opens the video call start screen, 1 hands the activity to
        // Letsgo_Activity.finishActivity, and any other value skips both but still reaches the
        // reload below.
        if (activity.adPending == 0) {
            Intent intent = new Intent(activity, VideoCallStartActivity.class);
            activity.startActivity(intent);
        } else if (activity.adPending == 1) {
            Letsgo_Activity.finishActivity(activity);
        }

        if (activity.interstitialAd != null && !activity.interstitialAd.isLoaded()) {
            SharedUtils.loadAd(activity.interstitialAd);
        }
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
}
