// Stand-in for OkHttp's HttpUrl under its shrunk name: parses through okhttp3.HttpUrl, f = its path segments.
package g;

import java.util.List;

import okhttp3.HttpUrl;

public final class y {
    public final HttpUrl a;
    public final List<String> f;

    private y(HttpUrl url) {
        a = url;
        f = url.pathSegments();
    }

    public static y j(String url) {
        return new y(HttpUrl.get(url));
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
