// Stand-in for the GreedyGame SDK's unit cache: the units prefetched so far, by id.
package app.sdk.core.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.greedygame.core.adview.modals.UnitConfig;

public final class UnitCache {

    public final Map<String, UnitConfig> units = new ConcurrentHashMap<>();

    public void add(String unitId) {
        if (!units.containsKey(unitId)) {
            units.put(unitId, new UnitConfig(unitId));
        }
    }
}
