// Stand-in for the GreedyGame SDK's ad unit configuration: e is the unit id.
package com.greedygame.core.adview.modals;

public final class UnitConfig {

    public final String e;

    public UnitConfig(String unitId) {
        this.e = unitId;
    }
}
