// Stand-in for the GreedyGame SDK's ad in a bid response.
package com.greedygame.core.network.model.responses;

import java.util.Map;

import com.greedygame.core.models.NativeMediatedAsset;

public final class Ad {

    public String id;
    // campaign id
    public String b;
    // session id
    public String c;
    // click URL, copied into the native asset
    public String e;
    public Partner f_4;
    public NativeMediatedAsset k;
    public Map<String, String> o;
    public TemplateMeta templateMeta;
}
