/*
 * When the loading screen's ad closes, starts Start_Activity, passes the splash activity to
 * Splash_Activity.finishAfterAdClosed, and requests a new fullscreen ad if one exists and is not
 * yet loaded; other ad events do nothing here.
 */
package app.ui.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.calleria.hdvideocalls.livetalk.Splash_Activity;
import com.calleria.hdvideocalls.livetalk.Start_Activity;

import app.shared.code.util.SharedUtils;

/**
 * Handles ad events on the loading screen
 */
public class SplashAdListener extends AdListener {
    public final Splash_Activity activity;

    public SplashAdListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, Start_Activity.class);
        activity.startActivity(intent);
        Splash_Activity.finishAfterAdClosed(activity);

        // The null check skips reloading when no fullscreen ad object exists.
        if (activity.fullscreenAd != null && !activity.fullscreenAd.isLoaded()) {
            SharedUtils.loadAd(activity.fullscreenAd);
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
