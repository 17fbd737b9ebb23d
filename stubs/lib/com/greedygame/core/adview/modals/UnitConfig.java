// Stand-in for the GreedyGame SDK's ad unit configuration: its unit id.
package com.greedygame.core.adview.modals;

public final class UnitConfig {

    public final String unitId;

    public UnitConfig(String unitId) {
        this.unitId = unitId;
    }
}
