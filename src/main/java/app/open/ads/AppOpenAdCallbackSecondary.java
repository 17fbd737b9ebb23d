/*
 * Callback for the app-open ad held by AppOpenManager1: showing the ad sets its static isShowingAd
 * flag, and dismissal clears the held ad and that flag before asking the same manager to load a
 * replacement.
 */
package app.open.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.calleria.hdvideocalls.livetalk.adsviewholder.AppOpenManager1;

public class AppOpenAdCallbackSecondary extends FullScreenContentCallback {

    public final AppOpenManager1 appOpenManager;


    public AppOpenAdCallbackSecondary(AppOpenManager1 appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Drop the shown ad and load the next one.
        this.appOpenManager.appOpenAd = null;
        // Being static, the flag is shared by all AppOpenManager1 instances.
        AppOpenManager1.isShowingAd = false;
        this.appOpenManager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager1.isShowingAd = true;
    }
}
