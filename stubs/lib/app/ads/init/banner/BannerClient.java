// Stand-in for the GreedyGame SDK's banner web client: a finished page means the banner ad is prepared.
package app.ads.init.banner;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.greedygame.core.network.model.responses.Ad;

import app.ads.template.ProcessorNotifier;

public final class BannerClient extends WebViewClient {

    private final Ad ad;
    private final ProcessorNotifier notifier;
    private boolean reported;

    public BannerClient(Ad ad, ProcessorNotifier notifier) {
        this.ad = ad;
        this.notifier = notifier;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!reported) {
            reported = true;
            notifier.onPrepared(ad);
        }
    }
}
