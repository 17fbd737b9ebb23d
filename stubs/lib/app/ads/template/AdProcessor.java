// Stand-in for the GreedyGame SDK's ad processor: prepares one ad at a time and reports it prepared or failed.
package app.ads.template;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import com.greedygame.core.AppConfig;
import com.greedygame.core.adview.modals.UnitConfig;
import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Ad;

import app.ads.mediation.events.MediatedAdsEventListener;
import app.sdk.network.NetworkRequest;
import app.sdk.templates.request.DownloadRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdProcessor {

    public final AppConfig.Settings partnerSettings;
    public Function1<Ad, Unit> preparedCallback;
    public Function1<String, Unit> failedCallback;
    public Ad ad;
    public String assetPath;

    public AdProcessor(Builder builder) {
        this.partnerSettings = builder.settings;
    }

    public void notifyError(String message) {
        failedCallback.invoke(message);
    }

    // A partner SDK loads its own creative when the ad is shown, so there is nothing to fetch here.
    public void prepareMediatedAd() {
        preparedCallback.invoke(ad);
    }

    // Fetches the asset's images into this ad's folder; the ad is prepared once all of them are stored.
    public void prepareServerAsset(NativeMediatedAsset asset) {
        Ad current = ad;
        Function1<Ad, Unit> onPrepared = preparedCallback;
        Function1<String, Unit> onFailed = failedCallback;
        Set<String> urls = new LinkedHashSet<>();
        for (String url : new String[]{asset.icon, asset.image}) {
            if (url != null && !url.isEmpty()) {
                urls.add(url);
            }
        }
        new AssetStore(new File(assetPath)).download(
                new DownloadRequest(urls, current.campaignId, NetworkRequest.Priority.HIGH),
                result -> {
                    if (result.failed.isEmpty()) {
                        onPrepared.invoke(current);
                    } else {
                        onFailed.invoke("Asset download failed " + result.failed);
                    }
                },
                AssetStore.AssetType.ASSET);
    }

    public static final class Builder {
        public final Context context;
        public AppConfig appConfig;
        public AppConfig.Settings settings;
        public AppConfig.Options options;
        public UnitConfig unitConfig;
        public MediatedAdsEventListener eventListener;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
