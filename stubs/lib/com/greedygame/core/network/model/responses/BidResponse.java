// Stand-in for the GreedyGame SDK's bid response: the ads served for a unit.
package com.greedygame.core.network.model.responses;

import java.util.List;

public final class BidResponse {

    public List<Ad> ads;
}
