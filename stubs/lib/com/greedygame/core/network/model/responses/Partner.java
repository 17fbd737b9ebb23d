// Stand-in for the GreedyGame SDK's ad partner: name c, fill type b, banner type id f_4.
package com.greedygame.core.network.model.responses;

public final class Partner {

    public String c;
    public String b;
    public Integer f_4;
}
