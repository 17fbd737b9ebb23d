package app.shared.code.util;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SharedUtils {

    public static void loadAd(InterstitialAd interstitialAd) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * d + a * b / c, e.g. the left edge of a frame at leftPercent b of width a, offset by d.
     */
    public static int scaleAndOffset(int a, int b, int c, int d) {
        // Multiplies before dividing: a=400, b=25, c=100, d=10 gives 110. A c of zero throws.
        return d + a * b / c;
    }
}
