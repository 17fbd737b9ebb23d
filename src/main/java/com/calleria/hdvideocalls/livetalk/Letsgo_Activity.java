/*
 * Entry screen before the call flow. A back press or the Let's Go button shows the interstitial if
 * it has loaded; otherwise, back finishes the screen and the button opens VideoCallStartActivity.
 * adPending records which action showed the ad, and finishActivity lets code outside the class end
 * the screen through the private superFinish.
 */
package com.calleria.hdvideocalls.livetalk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.code.util.SharedUtils;
import app.ui.listeners.LetsgoAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.greedygame.core.adview.GGAdview;

public class Letsgo_Activity extends AppCompatActivity implements d.e.b.i.i.a_2 {
    public Button letsGoButton;
    public AdView bannerAdView;
    public InterstitialAd interstitialAd;
    /**
     * Set to 1 when a back press showed the ad and to 0 when the button did; as an int field it
     * starts at 0.
     */
    public int adPending;

    // Gives code outside this class access to super.finish()
    public static void finishActivity(Letsgo_Activity activity) {
        activity.superFinish();
    }

    @Override
    public void onBackPressed() {
        if(interstitialAd != null && interstitialAd.isLoaded()){
            interstitialAd.show();
            adPending = 1;
        } else{
            super.finish();
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letsgo_);
        // The full-screen flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The interstitial starts loading at creation with LetsgoAdListener attached, so the show
        // branches below take effect only once loading has finished.
        interstitialAd = new InterstitialAd(Letsgo_Activity.this);
        interstitialAd.setAdUnitId(Letsgo_Activity.this.getString(R.string.admob_fullscreen));
        SharedUtils.loadAd(interstitialAd);
        interstitialAd.setAdListener(new LetsgoAdListener(this));

        bannerAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

        GGAdview ggAdView = findViewById(R.id.ggAdView);
        ggAdView.loadAd(this);

        letsGoButton = findViewById(R.id.letsgo);
        letsGoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(interstitialAd != null && interstitialAd.isLoaded()){
                    interstitialAd.show();
                    adPending = 0;
                } else {
                    Intent intent = new Intent(Letsgo_Activity.this, VideoCallStartActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void k() {

    }

    @Override
    public void o() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void t() {

    }

    @Override
    public void onAdLoadFailed(d.e.b.i.j.a_2 error) {

    }

    private void superFinish() {
        super.finish();
    }
}
