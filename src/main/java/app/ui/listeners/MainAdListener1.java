/*
 * Logs each ad event of this listener under the GGADS tag; when the ad closes it also opens the
 * Lets go screen and asks ggInterstitialAd1 to load again.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;

import com.calleria.hdvideocalls.livetalk.Letsgo_Activity;
import com.calleria.hdvideocalls.livetalk.VideoCallMainActivity;

import d.e.b.k.a.a_2;

/**
 * Handles ad events in the main menu
 */
public class MainAdListener1 implements a_2 {
    public final VideoCallMainActivity activity;

    public MainAdListener1(VideoCallMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoadFailed(d.e.b.i.j.a_2 error) {
        Log.d("GGADS", "Ad Load Failed " + error);
    }

    @Override
    public void onAdClosed() {
        Log.d("GGADS", "Ad Closed");
        Intent intent = new Intent(activity, Letsgo_Activity.class);
        activity.startActivity(intent);
        // Reloading runs on every close, after the Lets go screen has been started.
        activity.ggInterstitialAd1.loadAd();
    }

    @Override
    public void onAdLeftApplication() {
        Log.d("GGADS", "Ad Left Application");
    }

    @Override
    public void onAdLoaded() {
        Log.d("GGADS", "Ad Loaded");
    }

    @Override
    public void onAdOpened() {
        Log.d("GGADS", "Ad Opened");
    }
}
