// Stand-in for the GreedyGame SDK's ad provider: the active prepared ad and a queue of more per unit.
package app.ads.template;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.greedygame.core.adview.modals.UnitConfig;

import app.ads.init.model.PreparedAd;
import app.ads.init.provider.AdSource;

public final class AdProvider implements AdSource {

    public final Map<String, PreparedAd> activeAds = new ConcurrentHashMap<>();
    public final Map<String, ArrayDeque<PreparedAd>> adQueues = new ConcurrentHashMap<>();
    // Units whose init is over, with the error reported before the end ("" when none).
    public final Map<String, String> finishedUnits = new ConcurrentHashMap<>();
    private String pendingError = "";

    public void setActiveAd(PreparedAd ad, String unitId) {
        activeAds.put(unitId, ad);
        if (!adQueues.containsKey(unitId)) {
            adQueues.put(unitId, new ArrayDeque<>());
        }
    }

    @Override
    public synchronized void onInitError(String reason) {
        pendingError = reason;
    }

    @Override
    public synchronized void onInitFinished(UnitConfig unitConfig) {
        finishedUnits.put(unitConfig.unitId, pendingError);
        pendingError = "";
    }
}
