// Stand-in for the GreedyGame SDK's listener for partner-SDK (mediated) ad events.
package app.ads.mediation.events;

public interface MediatedAdsEventListener {
}
