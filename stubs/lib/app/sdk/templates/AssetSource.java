// Stand-in for the GreedyGame template SDK's cached-asset source.
package app.sdk.templates;

import android.net.Uri;

import java.util.List;

public interface AssetSource {
    void prefetch(List<String> urls);

    byte[] getBytes(String url);

    Uri getUri(String url);
}
