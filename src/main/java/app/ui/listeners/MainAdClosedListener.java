/*
 * On onAdClosed, starts Letsgo_Activity from VideoCallMainActivity and then requests a fresh
 * admobInterstitial through SharedUtils.loadAd when that ad exists and reports not loaded. Load
 * failures are passed on to the base AdListener; onAdLoaded and onAdOpened do nothing.
 */
package app.ui.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.calleria.hdvideocalls.livetalk.Letsgo_Activity;
import com.calleria.hdvideocalls.livetalk.VideoCallMainActivity;

import app.shared.code.util.SharedUtils;

public class MainAdClosedListener extends AdListener {
    public final VideoCallMainActivity activity;

    public MainAdClosedListener(VideoCallMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, Letsgo_Activity.class);
        activity.startActivity(intent);
        // Both checks matter: a null admobInterstitial skips the reload, and an already loaded one
        // is not loaded again.
        if (activity.admobInterstitial != null) {
            if (!activity.admobInterstitial.isLoaded()) {
                SharedUtils.loadAd(activity.admobInterstitial);
            }
        }

    }

}
