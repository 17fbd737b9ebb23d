// Stand-in for the GreedyGame SDK's unit prefetcher: hands each queued unit id to the UnitCache.
package app.ads.template;

import java.util.ArrayDeque;

import app.sdk.core.common.UnitCache;

public final class UnitPrefetcher {

    private final ArrayDeque<String> queue;
    private final UnitCache cache;

    public UnitPrefetcher(ArrayDeque<String> queue, UnitCache cache) {
        this.queue = queue;
        this.cache = cache;
    }

    public void start() {
        String unitId;
        while ((unitId = queue.poll()) != null) {
            cache.add(unitId);
        }
    }
}
