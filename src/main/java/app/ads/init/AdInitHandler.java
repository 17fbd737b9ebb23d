/*
 * Turns the bid response for one ad unit into prepared ads and hands them to the AdProvider behind
 * adSource. A successful response appends its ads to pendingAds, and processNextAd then prepares
 * them one at a time through a single lazily built AdProcessor. The success lambda and
 * PreparationFailedCallback both call processNextAd again, so the queue drains as a chain until it
 * is empty and onInitFinished is reported. Failed or empty responses cancel the timer, clear the
 * request and report onInitError followed by onInitFinished. The handler registers itself as a
 * destroy listener, and onDestroy empties the queue so the next step of the chain finishes init.
 */
package app.ads.init;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.adview.modals.UnitConfig;
import com.greedygame.core.models.BidModel;
import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.BidResponse;
import com.greedygame.core.network.model.responses.Partner;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayDeque;
import java.util.List;

import app.ads.core.helper.SDKHelper;
import app.ads.init.banner.BannerClient;
import app.ads.init.banner.BannerSizes;
import app.ads.init.banner.BannerWebView;
import app.ads.init.model.PreparedAd;
import app.ads.init.provider.AdSource;
import app.ads.init.resolver.AdTypeResolver;
import app.ads.mediation.events.MediatedAdsEventListener;
import app.ads.network.BidCallback;
import app.ads.template.AdProcessor;
import app.ads.template.AdProvider;
import app.ads.template.ProcessorNotifier;
import app.platform.gms.common.base.util.PlayServicesInfo;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import lib.sdk.base.lifecycle.DestroyListener;
import lib.sdk.base.network.core.request.ApiRequest;
import lib.sdk.base.network.core.request.ApiRequestCall;
import lib.sdk.base.network.core.response.ApiResponse;
import lib.sdk.commons.BuilderException;
import lib.sdk.commons.utils.Logger;
import lib.support.common.helpers.functions.Functions;

public final class AdInitHandler implements BidCallback<BidModel, BidResponse>, DestroyListener {

    /**
     * Log tag made of a fixed prefix and the unit id, so log lines from handlers for different
     * units can be told apart.
     */
    public final String tag;

    public final AppConfig appConfig;

    /**
     * Ads from bid responses that are still waiting to be prepared. processNextAd takes them from
     * the head, and onDestroy clears them.
     */
    public ArrayDeque<Ad> pendingAds;

    /**
     * Timer that cancelTimer stops and sets back to null as soon as either bid callback runs.
     */
    public CountDownTimer timer;

    /**
     * Every use casts this to AdProvider, so the object passed in must be an AdProvider or a
     * ClassCastException is thrown at the first callback.
     */
    public final AdSource adSource;

    public final MediatedAdsEventListener eventListener;
    /**
     * Bid call in flight. Both onSuccess and onFailure set it back to null.
     */
    public ApiRequestCall request;

    public final UnitConfig unitConfig;

    /**
     * Holds the AdProcessor built by ProcessorFactory. The first getValue in processNextAd creates
     * it, and the same instance is then reused for every ad.
     */
    public final Lazy processor;

    public AdInitHandler(AppConfig appConfig,
                         UnitConfig unitConfig,
                         AdSource adSource,
                         MediatedAdsEventListener eventListener) {

        this.appConfig = appConfig;
        this.unitConfig = unitConfig;
        this.adSource = adSource;
        this.eventListener = eventListener;
        // Registration lets GreedyGameAds call onDestroy on this handler, which ends any remaining
        // preparation chain.
        GreedyGameAds.Companion.addInternalDestroyListener$greedygame_release(this);

        this.tag = "InitHandler " + this.unitConfig.unitId;
        this.pendingAds = new ArrayDeque<>();
        // Wrapping the factory defers building the processor, and any BuilderException it throws,
        // until the first ad is prepared.
        this.processor = Functions.lazyOf(new ProcessorFactory());

    }

    @Override
    public void onFailure(ApiRequest<BidModel, BidResponse> request, ApiResponse<String> response, Throwable error) {
        // This is the path for transport or parsing errors. The throwable is logged and the unit
        // is then reported as failed and finished.
        Logger.logError(tag, "init Failed ", error);
        cancelTimer();
        this.request = null;
        notifyInitFailed("Init Failed due to invalid response or no content");
    }

    @Override
    public void onSuccess(ApiRequest<BidModel, BidResponse> request, ApiResponse<BidResponse> response) {
        // The request and the timer are cleared before the body is examined, so every outcome
        // below starts with no call or timer left active.
        this.request = null;
        cancelTimer();
        // HTTP_NO_CONTENT means the server had nothing to serve
        if (response.statusCode == HttpURLConnection.HTTP_NO_CONTENT || response.body == null) {
            // A 204 status or a missing body reports an error and finishes init, and no ads are
            // queued.
            notifyInitFailed("Init Failed due to invalid response or no content");
        } else {
            Logger.log(tag, "init Success");
            BidResponse bidResponse = response.body;
            if (bidResponse != null) {
                List<Ad> ads = bidResponse.ads;
                // A null ads list skips the emptiness check and falls through to processNextAd. If
                // nothing is queued, that finishes init without an error.
                if (ads != null) {
                    if (ads.isEmpty()) {
                        // An empty list counts as a failure. It returns before processNextAd, so
                        // notifyInitFailed is the only finish report for this response.
                        notifyInitFailed("No valid ads where available to serve");
                        return;
                    } else {
                        // addAll appends at the tail, so ads left from an earlier response are
                        // prepared before these.
                        pendingAds.addAll(ads);

                    }
                }

            }

            processNextAd();
        }
    }


    /**
     * The field is read into a local before cancel. Calling this when no timer is set only leaves
     * the field null.
     */
    public final void cancelTimer() {
        final CountDownTimer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.timer = null;
    }


    /**
     * Reports the error before the finish, so the provider sees the reason before the unit is
     * marked finished.
     */
    public final void notifyInitFailed(String reason) {
        Logger.log(tag, "init Failed " + reason);
        ((AdProvider) adSource).onInitError(reason);
        ((AdProvider) adSource).onInitFinished(unitConfig);
    }

    /**
     * Advances the chain by one ad. It picks the next ad that has a campaign id, points the shared
     * processor at it and starts preparation for the partner type the resolver gives. It returns
     * once preparation has started, and the callbacks installed here call it again to go on to the
     * next ad.
     */
    public final void processNextAd() {
        if (pendingAds.isEmpty()) {
            ((AdProvider) adSource).onInitFinished(unitConfig);
        } else {
            // skip ads without a campaign id
            Ad ad = pendingAds.poll();
            // Ads with a null or empty campaign id are dropped from the queue for good. If every
            // remaining ad is dropped, init finishes without reporting an error.
            while (ad != null) {
                if (ad.campaignId != null && ad.campaignId.length() > 0) {
                    break;
                } else {
                    ad = pendingAds.poll();
                }
            }

            // Reached when every queued ad lacked a campaign id.
            if (ad == null) {
                ((AdProvider) adSource).onInitFinished(unitConfig);
                return;
            }
            Logger.log(tag, "Preparing ad " + ad.sessionId);

            // The shared processor has its callbacks, ad and asset path reassigned below before
            // each preparation, so these always describe the ad currently being prepared.
            AdProcessor processor = (AdProcessor) this.processor.getValue();
            final String campaignId = ad.campaignId;

            // Assets go in a folder named after the campaign id under the SDK storage base path.
            // For example, campaign "abc" maps to <storageBasePath>/abc.
            final String campaignPath = new File(SDKHelper.INSTANCE.storageBasePath, campaignId).getAbsolutePath();
            // Only ads whose partner.c is non-null are kept; others are logged and skipped, but the
            // chain still moves on. The first kept ad for a unit becomes active, and later ones
            // are appended to that unit's queue. When adQueues has no deque for the unit, the ad
            // is not stored.
            Function1<Ad, Unit> onAdPrepared = prepared -> {
                if (prepared.partner != null && prepared.partner.c != null) {
                    // extras are not passed to the constructor and are copied onto the PreparedAd
                    // on the next statement.
                    PreparedAd preparedAd = new PreparedAd(
                            prepared,
                            true,
                            false,
                            false,
                            true);

                    preparedAd.extras = prepared.extras;

                    AdProvider adSource = (AdProvider) this.adSource;
                    final String unitId = unitConfig.unitId;
                    if (!adSource.activeAds.containsKey(unitId)) {
                        Logger.log("AdProvider", "Ad Queue Empty for " + unitId + " adding to active and issuing callback");
                        adSource.setActiveAd(preparedAd, unitId);
                    } else {

                        Logger.log("AdProvider", "Adding to queue for " + unitId + " ad " + preparedAd.ad.sessionId);

                        ArrayDeque<PreparedAd> deque = adSource.adQueues.get(unitId);
                        if (deque != null) {
                            deque.add(preparedAd);
                        }
                    }
                } else {
                    Logger.log(tag, "Fill type Invalid after ad prepared. ");
                }
                // Runs whether or not the ad was kept, so a prepared but unusable ad still moves
                // the chain on.
                processNextAd();
                return Unit.INSTANCE;
            };


            // The failure path goes to onAdPreparationFailed, which also calls processNextAd, so
            // success and failure both continue the chain.
            PreparationFailedCallback preparationFailedCallback = new PreparationFailedCallback(this);
            processor.preparedCallback = onAdPrepared;
            processor.failedCallback = preparationFailedCallback;

            processor.ad = ad;
            processor.assetPath = campaignPath;
            // notifyError only hands a message to the processor. The chain goes on only if the
            // processor then calls the failure callback installed above.
            if (TextUtils.isEmpty(ad.campaignId)) {
                processor.notifyError("Campaign Id is not valid");
                return;
            }

            // A missing or empty session id rejects the ad before any partner handling.
            if (ad.sessionId == null || ad.sessionId.length() == 0) {
                processor.notifyError("Session Id Not Available");
                return;
            }

            Logger.log("AdProcessor", "Preparing ad " + ad.sessionId);

            // Cleared when the partner is disabled or its SDK class is missing. This keeps
            // prepareMediatedAd from running after an error has already been reported.
            boolean needtoProceed = true;
            final AdTypeResolver.Companion resolver = AdTypeResolver.Companion;
            // The switch works on the ordinal of the resolved enum, so the case numbers follow
            // that enum's declaration order. Ordinal 0 and any ordinal above 11 reach the default
            // branch, which neither prepares the ad nor calls notifyError.
            int resolve = resolver.resolve(ad.partner != null ? ad.partner.c : null,
                    ad.partner != null ? ad.partner.b : null).ordinal();
            switch (resolve) {
                case 1: {
                    // server-to-server native campaign
                    Logger.log("AdProcessor", "Configuring S2S Campaign");
                    NativeMediatedAsset asset = ad.nativeMediatedAsset;
                    // ad.e is copied into the asset before validation, so isValid() is checked with
                    // that value in place.
                    asset.b = ad.e;
                    if (!asset.isValid()) {
                        processor.notifyError("Native Mediated Asset is null");
                        return;
                    }

                    // Server-to-server assets are prepared directly from the ad's asset, and no
                    // mediation SDK check is made.
                    processor.prepareServerAsset(ad.nativeMediatedAsset);
                }
                break;
                // These three resolved types share the AdMob checks. The partner must be enabled
                // and the SDK class must be present.
                case 2:
                case 3:
                case 4: {
                    // served through the AdMob SDK
                    if (!processor.partnerSettings.admobEnabled) {
                        processor.notifyError("Partner not enabled for monetization");
                        needtoProceed = false;
                    } else {
                        final String admobClassPath = "com.google.android.gms.ads.MobileAds";
                        boolean result;
                        // the AdMob SDK is only usable with a recent Play services version
                        if (PlayServicesInfo.versionCode >= 12451000) {
                            try {
                                // Class.forName only checks that the AdMob SDK is on the
                                // classpath. result is true only when both the version check and
                                // the class lookup pass.
                                Class.forName(admobClassPath);
                                result = true;
                            } catch (ClassNotFoundException e) {
                                Logger.log("PlyHlpr", "[ERROR] ClassNotFoundException " + admobClassPath);
                                result = false;
                            }
                        } else {
                            result = false;
                        }

                        if (!result) {
                            processor.notifyError("Admob sdk not found");
                            needtoProceed = false;
                        }
                    }

                    if (needtoProceed) {
                        processor.prepareMediatedAd();
                    }
                }
                break;
                case 5: {
                    // served through the MoPub SDK
                    if (processor.partnerSettings.mopubEnabled) {
                        final String mopubClassPath = "com.mopub.nativeads.MoPubNative";
                        try {
                            Class.forName(mopubClassPath);
                        } catch (ClassNotFoundException e) {
                            Logger.log("PlyHlpr", "[ERROR] ClassNotFoundException " + mopubClassPath);
                            needtoProceed = false;
                        }

                        if (!needtoProceed) {
                            processor.notifyError("Mopub sdk not found");
                            break;
                        }

                        processor.prepareMediatedAd();
                        break;
                    }
                    processor.notifyError("Partner not enabled for monetization");
                }
                break;
                case 6:
                // Same pattern as the AdMob cases, except that there is no Play services version
                // check.
                case 7:
                case 8: {
                    // served through the Facebook SDK
                    if (!processor.partnerSettings.facebookEnabled) {
                        processor.notifyError("Partner not enabled for monetization");
                        needtoProceed = false;
                    } else {
                        final String facebookClassPath = "com.facebook.ads.NativeAd";
                        boolean result;
                        try {
                            Class.forName(facebookClassPath);
                            result = true;
                        } catch (ClassNotFoundException e) {
                            Logger.log("PlyHlpr", "[ERROR] ClassNotFoundException " + facebookClassPath);
                            result = false;
                        }

                        if (!result) {
                            processor.notifyError("Facebook sdk not found");
                            needtoProceed = false;
                        }
                    }

                    if (needtoProceed) {
                        processor.prepareMediatedAd();
                    }
                }
                break;
                case 9: {
                    // server-to-server interstitial campaign
                    Logger.log("AdProcessor", "Configuring S2S Interstitial Campaign");
                    NativeMediatedAsset asset = ad.nativeMediatedAsset;
                    // Unlike case 1, ad.e is not copied into the asset before it is validated.
                    if (!asset.isValid()) {
                        processor.notifyError("Native Interstitial Asset is not valid");
                        return;
                    }

                    processor.prepareServerAsset(ad.nativeMediatedAsset);
                }
                break;
                case 10: {
                    // server-to-server banner rendered in a web view
                    String bannerMarkup = ad.nativeMediatedAsset.html;
                    // A banner needs non-empty HTML markup. Without it the ad is rejected as an
                    // invalid response.
                    if (bannerMarkup != null && bannerMarkup.length() != 0) {
                        final ProcessorNotifier notifier = new ProcessorNotifier(processor);
                        GreedyGameAds instance = GreedyGameAds.Companion.getINSTANCE$greedygame_release();
                        // If the SDK instance, its app config or its context is null, nothing is
                        // reported and no web view is built for this ad.
                        if (instance != null) {
                            AppConfig appConfig1 = instance.getAppConfig();
                            if (appConfig1 != null) {
                                final Context context = appConfig1.context;
                                if (context != null) {
                                    final Partner partner = ad.partner;
                                    final Integer typeId = partner != null ? partner.bannerType : null;
                                    final BannerSizes.BannerSize size;
                                    // Only banner types 1 to 5 map to a size. A null type or any
                                    // other value becomes INVALID. For example, bannerType 7 is
                                    // reported through the notifier and returns here.
                                    if (typeId != null && typeId.intValue() == 1) {
                                        size = BannerSizes.BannerSize.BANNER_TYPE_1;
                                    } else if (typeId != null && typeId.intValue() == 2) {
                                        size = BannerSizes.BannerSize.BANNER_TYPE_2;
                                    } else if (typeId != null && typeId.intValue() == 3) {
                                        size = BannerSizes.BannerSize.BANNER_TYPE_3;
                                    } else if (typeId != null && typeId.intValue() == 4) {
                                        size = BannerSizes.BannerSize.BANNER_TYPE_4;
                                    } else if (typeId != null && typeId.intValue() == 5) {
                                        size = BannerSizes.BannerSize.BANNER_TYPE_5;
                                    } else {
                                        size = BannerSizes.BannerSize.INVALID;
                                    }

                                    if (Intrinsics.areEqual(size, BannerSizes.BannerSize.INVALID)) {
                                        notifier.onError(Functions.wrapMessage("s2s banner type is invalid. Received type -  "
                                                + (ad.partner != null ? ad.partner.bannerType : null)));
                                        return;
                                    }

                                    // The client is given the ad and a notifier that wraps the
                                    // processor, so the web view's events can reach the processor.
                                    BannerClient client = new BannerClient(ad, notifier);
                                    BannerWebView bannerWebView = new BannerWebView(context, client, null, 0);

                                    float widthDp = size.width;
                                    GreedyGameAds instance1 = GreedyGameAds.Companion.getINSTANCE$greedygame_release();
                                    AppConfig appConfig2;
                                    Context context2;
                                    Resources resources2;
                                    // The display metrics come from the same instance, config and
                                    // context chain. If any link is null, the metrics are null.
                                    final DisplayMetrics displayMetrics = (instance1 != null
                                            && (appConfig2 = instance1.getAppConfig()) != null
                                            && (context2 = appConfig2.context) != null
                                            && (resources2 = context2.getResources()) != null)
                                            ? resources2.getDisplayMetrics()
                                            : null;

                                    // COMPLEX_UNIT_DIP turns dp into pixels. For example, 320 dp
                                    // at density 2.0 gives 640 px, and the int cast truncates any
                                    // fraction.
                                    int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, displayMetrics);

                                    float heightDp = size.height;
                                    GreedyGameAds instance2 = GreedyGameAds.Companion.getINSTANCE$greedygame_release();
                                    AppConfig appConfig3;
                                    Context context3;
                                    Resources resources = (instance2 == null
                                            || (appConfig3 = instance2.getAppConfig()) == null
                                            || (context3 = appConfig3.context) == null)
                                            ? null
                                            : context3.getResources();

                                    // The height is converted the same way as the width. The chain
                                    // is walked again to fetch the resources.
                                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, (resources == null)
                                            ? null
                                            : resources.getDisplayMetrics());

                                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width,
                                            height);
                                    // The layout size in pixels is set before the markup is
                                    // loaded.
                                    bannerWebView.setLayoutParams(params);
                                    String html = ad.nativeMediatedAsset.html;
                                    if (html != null) {
                                        // The markup is loaded as UTF-8 HTML, with no base URL and
                                        // no history URL.
                                        bannerWebView.loadDataWithBaseURL(null,
                                                html,
                                                "text/html; charset=utf-8",
                                                "UTF-8",
                                                null);
                                    }
                                }
                            }
                        }

                    } else {
                        processor.notifyError("Invalid Response");
                        return;
                    }
                }
                break;
                case 11:
                    // This resolved type is always rejected as an invalid response.
                    processor.notifyError("Invalid Response");
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * Moves on to the next ad before logging. The log line appears only after the next preparation
     * has started or init has finished.
     */
    public final void onAdPreparationFailed(String message) {
        processNextAd();
        Logger.log(tag, "Ad Prep Failed " + message);
    }

    @Override
    public void onDestroy() {
        // Clears only the queue. An ad already being prepared is not stopped, and the next
        // processNextAd call finds the queue empty and reports onInitFinished.
        pendingAds.clear();
    }

    /**
     * Adapts the processor's Kotlin failure callback to onAdPreparationFailed. It holds a strong
     * reference to the handler.
     */
    private static final class PreparationFailedCallback implements Function1<String, Unit> {
        private final AdInitHandler handler;

        public PreparationFailedCallback(AdInitHandler handler) {
            this.handler = handler;
        }

        @Override
        public Unit invoke(String message) {
            handler.onAdPreparationFailed(message);
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds the processor from the handler's app config, its settings and options, the unit
     * config and the event listener. It runs inside the first getValue of the lazy field.
     */
    private final class ProcessorFactory implements Function0<AdProcessor> {


        @Override
        public AdProcessor invoke() {
            final AdProcessor.Builder builder = new AdProcessor.Builder(AdInitHandler.this.appConfig.context);
            final AppConfig appConfig = AdInitHandler.this.appConfig;
            builder.appConfig = appConfig;
            builder.settings = appConfig.settings;
            builder.options = appConfig.getOptions();
            final UnitConfig unitConfig = AdInitHandler.this.unitConfig;
            builder.unitConfig = unitConfig;
            final MediatedAdsEventListener mediatedAdEventListener = AdInitHandler.this.eventListener;
            builder.eventListener = mediatedAdEventListener;

            // If any required piece is null, a BuilderException is thrown. The exception surfaces
            // from processNextAd, for example when appConfig.settings is null.
            if (builder.unitConfig == null || builder.appConfig == null || builder.settings == null || builder.options == null) {
                Logger.log("AdProcessor", "[ERROR] Need all the objects to construct");
                throw new BuilderException(null, 1, null);
            }

            UnitConfig unitConfig2 = builder.unitConfig;
            Logger.log("AdProcessor", "Created for unit Id " + (unitConfig2 != null ? unitConfig2.unitId : null));

            return new AdProcessor(builder);
        }
    }
}
