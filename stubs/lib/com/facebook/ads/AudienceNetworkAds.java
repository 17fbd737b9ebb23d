// Stand-in for Facebook's Audience Network entry point: there is no ad network to start.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /**
     * Does nothing here, unlike Audience Network.
     */
    public static void initialize(Context context) {
    }
}
