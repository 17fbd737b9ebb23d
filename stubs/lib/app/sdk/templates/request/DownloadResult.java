// Stand-in for the GreedyGame template SDK's download result: which URLs failed.
package app.sdk.templates.request;

import java.util.List;

public final class DownloadResult {

    public final List<String> failed;

    public DownloadResult(List<String> failed) {
        this.failed = failed;
    }
}
