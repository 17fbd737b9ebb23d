/*
 * Shows the splash layout while an interstitial loads and an ad SDK is initialized. After a fixed
 * delay it either shows the ad, or opens Start_Activity and closes itself. The two static finish
 * helpers are the exits for the ad-closed and no-ad paths, and onDestroy cancels the delayed step.
 */
package com.calleria.hdvideocalls.livetalk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;

import app.shared.code.util.SharedUtils;
import app.ui.listeners.SplashAdListener;

public class Splash_Activity extends AppCompatActivity {
    public InterstitialAd fullscreenAd;
    /**
     * The handler is created on the main thread together with the activity, so the delayed step
     * runs on the UI thread and can be cancelled through this one handler.
     */
    private final Handler splashHandler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity);
        fullscreenAd = new InterstitialAd(this);
        fullscreenAd.setAdUnitId(getString(R.string.admob_fullscreen));
        SharedUtils.loadAd(fullscreenAd);
        fullscreenAd.setAdListener(new SplashAdListener(Splash_Activity.this));
        AppConfig appConfig = new AppConfig.Builder(this)
        .withAppId(getString(R.string.sdx_appId))
        .build();
        GreedyGameAds.Companion.initWith(appConfig, null);
        // The interstitial gets 3000 ms to load; if it is not loaded by then it is skipped. A
        // splash closed before then opens nothing (onDestroy drops the pending step).
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fullscreenAd != null && fullscreenAd.isLoaded()) {
                    // This branch only shows the ad; it neither opens Start_Activity nor finishes
                    // the splash itself.
                    fullscreenAd.show();
                } else {
                    Intent intent = new Intent(Splash_Activity.this, Start_Activity.class);
                    startActivity(intent);
                    // Start_Activity is started before the splash finishes, so the next screen is
                    // already queued when this one closes.
                    finishAfterAdFailed(Splash_Activity.this);
                }
            }
        }, 3000);
    }

    /**
     * Called when the ad closes; finishAfterAdFailed serves the no-ad path. Both only call finish().
     */
    public static void finishAfterAdClosed(Splash_Activity activity) {
        activity.finish();
    }

    public static void finishAfterAdFailed(Splash_Activity activity) {
        activity.finish();
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed step.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
