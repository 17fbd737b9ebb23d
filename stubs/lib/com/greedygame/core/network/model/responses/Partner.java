// Stand-in for the GreedyGame SDK's ad partner: name c, fill type b, banner type id bannerType.
package com.greedygame.core.network.model.responses;

public final class Partner {

    public String c;
    public String b;
    public Integer bannerType;
}
