package app.util;

import com.google.android.gms.ads.InterstitialAd;

import app.shared.code.util.SharedUtils;

public class CommonUtils {

    public static void reloadAd(InterstitialAd interstitialAd) {
        SharedUtils.loadAd(interstitialAd);
    }

    public static StringBuilder newBuilder(String text) {
        return Utils.newStringBuilder(text);
    }
}
