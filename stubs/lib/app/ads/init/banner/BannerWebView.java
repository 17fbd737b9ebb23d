// Stand-in for the GreedyGame SDK's banner view: a WebView that renders banner markup through its BannerClient.
package app.ads.init.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public final class BannerWebView extends WebView {

    public BannerWebView(Context context, BannerClient client, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(client);
    }
}
