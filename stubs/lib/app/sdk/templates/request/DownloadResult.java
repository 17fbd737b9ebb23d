// Stand-in for the GreedyGame template SDK's download result: which URLs were stored and which failed.
package app.sdk.templates.request;

import java.util.List;

public final class DownloadResult {

    public final String directive;
    public final List<String> downloaded;
    public final List<String> failed;

    public DownloadResult(String directive, List<String> downloaded, List<String> failed) {
        this.directive = directive;
        this.downloaded = downloaded;
        this.failed = failed;
    }
}
