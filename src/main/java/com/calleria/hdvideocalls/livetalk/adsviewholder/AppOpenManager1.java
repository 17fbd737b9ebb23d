/*
 * Holds the same show-or-load cycle as AppOpenManager, but shows ads through
 * AppOpenAdCallbackSecondary and keeps its own static isShowingAd flag. The no-argument
 * constructor registers nothing, so onStart and the activity callbacks run only once the instance
 * is added as a process lifecycle observer and activity-callback receiver. currentActivity is
 * updated on start and resume and cleared on any destroy, and onStart shows the cached appOpenAd
 * there or calls loadAd to fill it.
 */
package com.calleria.hdvideocalls.livetalk.adsviewholder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.open.ads.AppOpenAdCallbackSecondary;

public class AppOpenManager1 implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    /**
     * Separate from AppOpenManager.isShowingAd, so a showing ad in one manager does not block the
     * other.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager1() {
    }


    public void loadAd() {

        // Skips loading while an ad is cached; since failures leave appOpenAd null, each later
        // onStart retries.
        if (appOpenAd != null) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                super.onAppOpenAdFailedToLoad(loadAdError);
            }

        };


        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(null, "", request, 1, loadCallback);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if (!isShowingAd && appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");
            // The show callback receives this instance rather than an AppOpenManager.
            AppOpenAdCallbackSecondary fullScreenContentCallback = new AppOpenAdCallbackSecondary(this);
            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();

        }

        // Uses the same log tag as AppOpenManager, so output from both classes appears under one
        // tag.
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {


    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;

    }
}
