// Stand-in for the GreedyGame template SDK's ad request: which ad and campaign a template is for.
package app.sdk.templates.request;

public final class AdRequest {

    public final String adId;
    public final String campaignId;

    public AdRequest(String adId, String campaignId) {
        this.adId = adId;
        this.campaignId = campaignId;
    }
}
