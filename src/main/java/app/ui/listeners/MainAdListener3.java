/*
 * Logs each ad callback under the GGADS tag; closing the ad additionally opens the Lets go screen
 * and requests a new load on ggInterstitialAd3.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;

import com.calleria.hdvideocalls.livetalk.Letsgo_Activity;
import com.calleria.hdvideocalls.livetalk.VideoCallMainActivity;

import d.e.b.k.a.a_2;

public class MainAdListener3 implements a_2 {
    public final VideoCallMainActivity activity;

    public MainAdListener3(VideoCallMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoadFailed(d.e.b.i.j.a_2 error) {
        // The error is appended through its string form, so null prints as null.
        Log.d("GGADS", "Ad Load Failed " + error);
    }

    @Override
    public void onAdClosed() {
        Log.d("GGADS", "Ad Closed");
        Intent intent = new Intent(activity, Letsgo_Activity.class);
        activity.startActivity(intent);
        // This reload always follows the screen start, with no check on the ad's current state.
        activity.ggInterstitialAd3.loadAd();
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
