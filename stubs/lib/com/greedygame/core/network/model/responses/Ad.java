// Stand-in for the GreedyGame SDK's ad in a bid response.
package com.greedygame.core.network.model.responses;

import java.util.Map;

import com.greedygame.core.models.NativeMediatedAsset;

public final class Ad {

    public String id;
    public String campaignId;
    public String sessionId;
    // click URL, copied into the native asset
    public String e;
    public Partner partner;
    public NativeMediatedAsset nativeMediatedAsset;
    public Map<String, String> extras;
    public TemplateMeta templateMeta;
}
