// Stand-in for the GreedyGame template SDK's download callback.
package app.sdk.templates;

import app.sdk.templates.request.DownloadResult;

public interface DownloadCallback {
    void onResult(DownloadResult result);
}
