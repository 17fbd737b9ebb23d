// Stand-in for a shrunk helper: loads an interstitial with a new request and starts an activity.
package d.a.b.a;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class a_2 {
    private a_2() {
    }

    public static void u(InterstitialAd ad) {
        ad.loadAd(new AdRequest.Builder().build());
    }

    public static void w(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }
}
