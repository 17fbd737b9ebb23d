// Stand-in for the GreedyGame SDK's ad source: told when a unit's init fails and when it is over.
package app.ads.init.provider;

import com.greedygame.core.adview.modals.UnitConfig;

public interface AdSource {
    void onInitError(String reason);

    void onInitFinished(UnitConfig unitConfig);
}
