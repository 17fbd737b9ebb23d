/*
 * Reacts to the information screen's ad: when the ad closes it saves the typed name, moves on to
 * the gender screen and asks for a fresh interstitial; load, open and failure events change
 * nothing here.
 */
package app.ui.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.calleria.hdvideocalls.livetalk.Constant;
import com.calleria.hdvideocalls.livetalk.Gender_Activity;
import com.calleria.hdvideocalls.livetalk.Information_Activity;

import app.shared.code.util.SharedUtils;

/**
 * Handles ad events on the information screen
 */
public class InformationAdListener extends AdListener {
    public final Information_Activity activity;

    public InformationAdListener(Information_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The name is trimmed before saving, so leading or trailing spaces never reach Constant,
        // and it is saved before the next screen starts.
        Constant.setUserName(activity, activity.nameInput.getText().toString().trim());

        Intent intent = new Intent(activity, Gender_Activity.class);
        activity.startActivity(intent);

        if (activity.interstitialAd != null && !activity.interstitialAd.isLoaded()) {
            SharedUtils.loadAd(activity.interstitialAd);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {

    }
}
