// Stand-in for the AdMob SDK's app-open ad: load delivers an ad later on the main looper; show() shows and dismisses it.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public final class AppOpenAd {
    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        boolean fill = !MobileAds.noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                callback.onAppOpenAdLoaded(new AppOpenAd());
            } else {
                callback.onAppOpenAdFailedToLoad(new LoadAdError());
            }
        });
    }

    /**
     * Unlike AdMob, which shows a full-screen ad until the user dismisses it, this stub displays
     * nothing and posts both callbacks straight away.
     */
    public void show(Activity activity, FullScreenContentCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(callback::onAdShowedFullScreenContent);
        handler.post(callback::onAdDismissedFullScreenContent);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError error) {
        }
    }
}
