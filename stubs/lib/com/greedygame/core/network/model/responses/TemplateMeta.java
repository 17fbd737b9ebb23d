// Stand-in for the GreedyGame SDK's template description of an ad (all null means the default template).
package com.greedygame.core.network.model.responses;

public final class TemplateMeta {

    public final String id;
    public final String url;
    public final int version;
    public final String hash;

    public TemplateMeta(String id, String url, int version, String hash) {
        this.id = id;
        this.url = url;
        this.version = version;
        this.hash = hash;
    }
}
