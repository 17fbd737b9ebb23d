package app.util;

import com.google.android.gms.ads.InterstitialAd;

import app.shared.code.util.SharedUtils;

public class Utils {

    public static void loadAd(InterstitialAd interstitialAd) {
        SharedUtils.loadAd(interstitialAd);
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }
}
