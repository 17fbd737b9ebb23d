/*
 * Shows an app-open ad whenever the whole app process comes to the foreground, loading one in the
 * background when none is cached. The constructor registers the instance for per-activity
 * callbacks, which keep currentActivity pointing at the latest started or resumed activity, and as
 * an observer of the process lifecycle, whose ON_START event runs onStart. onStart shows the
 * cached appOpenAd on currentActivity when one exists and the static isShowingAd flag is clear;
 * otherwise it calls loadAd, whose callback stores the result for the next foreground.
 */
package com.calleria.hdvideocalls.livetalk.adsviewholder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.calleria.hdvideocalls.livetalk.MyApplication;

import app.open.ads.AppOpenAdCallback;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication application;
    public Activity currentActivity;

    /**
     * Static, so every instance of this class reads one shared flag; while it is true, onStart
     * skips showing and calls loadAd instead.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    public void loadAd() {

        // Returns early while an ad is cached, so only one loaded ad is held; a failed load leaves
        // appOpenAd null, so the next onStart requests again.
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
        AppOpenAd.load(application, "YOUR_AD_UNIT_ID", request, 1, loadCallback);

    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts after all were stopped,
     * not on every switch between activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if (!isShowingAd && appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this);
            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();

        }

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
        // Cleared when any activity is destroyed, even one that is not current, so currentActivity
        // stays null until another activity starts or resumes.
        currentActivity = null;


    }
}
