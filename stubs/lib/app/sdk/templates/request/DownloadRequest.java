// Stand-in for the GreedyGame template SDK's download request.
package app.sdk.templates.request;

import java.util.Set;

import app.sdk.network.NetworkRequest;

public final class DownloadRequest {

    public final Set<String> urls;

    public DownloadRequest(Set<String> urls, String directive, NetworkRequest.Priority priority) {
        this.urls = urls;
    }
}
