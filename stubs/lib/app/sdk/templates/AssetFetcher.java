// Stand-in for the GreedyGame template SDK's downloader.
package app.sdk.templates;

import java.util.List;

public interface AssetFetcher {
    void download(List<String> urls, String directive, DownloadCallback callback);
}
