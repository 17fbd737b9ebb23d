/*
 * Logs every ad event reported through the a_2 callbacks: closing logs under "adClosedActivity"
 * and loading under "adLoadedActivity", while leaving the app, opening and load failure log under
 * "GGADS". Only onAdClosed has effects, opening Letsgo_Activity from VideoCallMainActivity and
 * asking ggInterstitialAd to load again.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;

import com.calleria.hdvideocalls.livetalk.Letsgo_Activity;
import com.calleria.hdvideocalls.livetalk.VideoCallMainActivity;

import d.e.b.k.a.a_2;

public class MainActivityAdListener implements a_2 {
    public final VideoCallMainActivity activity;

    public MainActivityAdListener(VideoCallMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Log.d("adClosedActivity", "AdClosed");
        // On close, Letsgo_Activity is started before ggInterstitialAd.loadAd() is called; this
        // activity is not finished here.
        Intent intent = new Intent(activity, Letsgo_Activity.class);
        activity.startActivity(intent);
        activity.ggInterstitialAd.loadAd();
    }

    @Override
    public void onAdLeftApplication() {
        Log.d("GGADS", "Ad Left Application");
    }

    @Override
    public void onAdOpened() {
        Log.d("GGADS", "Ad Opened");
    }

    @Override
    public void onAdLoadFailed(d.e.b.i.j.a_2 error) {
        // String concatenation logs the error's toString() text, or "null" when no error object is
        // passed.
        Log.d("GGADS", "Ad Load Failed " + error);
    }

    @Override
    public void onAdLoaded() {
        Log.d("adLoadedActivity", "Ad Loaded");
    }
}
