// Stand-in for the GreedyGame SDK's ad helpers.
package app.ads.utils;

import com.greedygame.core.network.model.responses.Ad;

import app.sdk.templates.request.AdRequest;

public final class AdUtils {

    public static AdRequest toRequest(Ad ad) {
        return new AdRequest(ad.id, ad.campaignId);
    }
}
