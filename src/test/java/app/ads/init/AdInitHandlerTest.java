/*
 * Before each test, a local HTTP server on a free port answers every path with the same few bytes,
 * so image URLs under base download without a network. The SDK is initialised with a fresh
 * AppConfig. All handlers share one AdProvider, and its finishedUnits, activeAds and adQueues maps
 * are checked by unit name. Tests with image downloads use waitFor to poll until the unit appears
 * in finishedUnits.
 */
package app.ads.init;

import static com.calleria.hdvideocalls.livetalk.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.adview.modals.UnitConfig;
import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.BidResponse;
import com.greedygame.core.network.model.responses.Partner;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.ads.template.AdProvider;
import lib.sdk.base.network.core.response.ApiResponse;

/** Bid handling: errors finish the unit, kept ads are prepared one at a time into the unit's active ad and queue. */
@RunWith(RobolectricTestRunner.class)
public class AdInitHandlerTest {
    /**
     * These bytes are the body of every response; the tests only need the download to succeed.
     */
    private static final byte[] PNG = "png".getBytes();
    private final AdProvider provider = new AdProvider();
    private HttpServer server;
    private String base;
    private AppConfig config;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system choose a free port, and base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, PNG.length);
            ex.getResponseBody().write(PNG);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        config = new AppConfig.Builder(RuntimeEnvironment.getApplication()).build();
        GreedyGameAds.Companion.initWith(config, null);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Each handler gets its own unit name but the shared provider, so results of several handlers
     * in one test stay apart.
     */
    private AdInitHandler handler(String unit) {
        return new AdInitHandler(config, new UnitConfig(unit), provider, null);
    }

    /**
     * The campaign serves as both id and campaignId, so an empty campaign gives an ad with empty
     * ids. A null image gives a native asset without an image URL.
     */
    private static Ad ad(String campaign, String partner, String fill, String image) {
        Ad ad = new Ad();
        ad.id = ad.campaignId = campaign;
        ad.sessionId = "session";
        ad.e = "http://click";
        ad.partner = new Partner();
        ad.partner.c = partner;
        ad.partner.b = fill;
        ad.nativeMediatedAsset = new NativeMediatedAsset();
        ad.nativeMediatedAsset.image = image;
        return ad;
    }

    /**
     * Passing (Ad[]) null gives a body with a null ad list, and passing no ads gives an empty
     * list.
     */
    private static ApiResponse<BidResponse> bid(int status, Ad... ads) {
        BidResponse body = new BidResponse();
        body.ads = ads == null ? null : Arrays.asList(ads);
        return new ApiResponse<>(status, body);
    }

    /**
     * A transport failure, a 204 status even with an ad, and a null body all finish with the same
     * "invalid response" text. An empty list and a null list finish with different texts. None of
     * them leaves an active ad.
     */
    @Test
    public void failedOrEmptyBidsReportTheirErrorThenFinish() {
        handler("failed").onFailure(null, null, new IOException("down"));
        handler("204").onSuccess(null, bid(204, ad("c", "s2s", "native", "x")));
        handler("nobody").onSuccess(null, new ApiResponse<>(200, null));
        handler("empty").onSuccess(null, bid(200));
        handler("nolist").onSuccess(null, bid(200, (Ad[]) null));
        String invalid = "Init Failed due to invalid response or no content";
        assertEquals(invalid, provider.finishedUnits.get("failed"));
        assertEquals(invalid, provider.finishedUnits.get("204"));
        assertEquals(invalid, provider.finishedUnits.get("nobody"));
        assertEquals("No valid ads where available to serve", provider.finishedUnits.get("empty"));
        assertEquals("", provider.finishedUnits.get("nolist"));
        assertTrue(provider.activeAds.isEmpty());
    }

    @Test
    public void keptAdsArePreparedInTurnAndFailuresLetTheNextGoOn() throws Exception {
        // This setting is switched off before the bid is handled.
        config.settings.facebookEnabled = false;
        Ad noCampaign = ad("", "s2s", "native", base + "skip.png");
        Ad first = ad("c1", "s2s", "native", base + "one.png");
        Ad noImage = ad("c2", "s2s", "native", null);
        Ad second = ad("c3", "s2s", "native", base + "two.png");
        Ad banner = ad("c6", "s2s", "banner", null);
        banner.nativeMediatedAsset.html = "<p>ad</p>";
        banner.partner.bannerType = 9;
        Ad noSession = ad("c7", "s2s", "native", base + "x.png");
        noSession.sessionId = null;
        // Eight ads go in. Only first and second become active or queued; the rest are dropped or
        // logged as failures.
        handler("chain").onSuccess(null, bid(200, noCampaign, first, noImage, second,
                ad("c4", "admob", "native", null), ad("c5", "facebook", "native", null), banner, noSession));
        waitFor("chain", () -> provider.finishedUnits.containsKey("chain"));

        assertSame(first, provider.activeAds.get("chain").ad);
        // Exactly one ad waits behind the active one, and it is second, so ads after the first
        // good one are kept in bid order.
        assertEquals(1, provider.adQueues.get("chain").size());
        assertSame(second, provider.adQueues.get("chain").peek().ad);
        // substring(15) strips the "Ad Prep Failed " prefix, and sorting makes the check
        // independent of the order in which ads fail.
        List<String> failed = ShadowLog.getLogsForTag("InitHandler chain").stream()
                .map(l -> l.msg).filter(m -> m.startsWith("Ad Prep Failed "))
                .map(m -> m.substring(15)).sorted().collect(Collectors.toList());
        assertEquals(Arrays.asList("Admob sdk not found", "Native Mediated Asset is null",
                "Partner not enabled for monetization", "Session Id Not Available",
                "s2s banner type is invalid. Received type -  9"), failed);
        // The unit finishes with an empty message once preparation has run through the whole list.
        assertEquals("", provider.finishedUnits.get("chain"));
    }

    @Test
    public void onDestroyEmptiesTheQueue() throws Exception {
        AdInitHandler handler = handler("gone");
        Ad first = ad("d1", "s2s", "native", base + "d1.png");
        handler.onSuccess(null, bid(200, first, ad("d2", "s2s", "native", base + "d2.png")));
        handler.onDestroy();
        waitFor("gone", () -> provider.finishedUnits.containsKey("gone"));
        assertSame(first, provider.activeAds.get("gone").ad);
        assertTrue(provider.adQueues.get("gone").isEmpty());
    }
}
