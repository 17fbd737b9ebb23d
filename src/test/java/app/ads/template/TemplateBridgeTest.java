/*
 * The local server answers each request with its own path as the body, so downloaded bytes show
 * which URL they came from; only "/missing" gets 404. builder() fills every required Builder
 * field, with an AssetStore in a "bridge" cache folder and a listener that counts onPrepSuccess
 * and fails the test on onPrepFailed. The tests cover the Builder's checks, routing of downloads
 * and prefetches into the store, PrepListener's state changes, reportError before and after SDK
 * start-up, and PrefetchTask.
 */
package app.ads.template;

import static com.calleria.hdvideocalls.livetalk.MainLooperWait.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.core.network.model.responses.TemplateMeta;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import app.sdk.core.common.UnitCache;
import app.sdk.templates.TemplateListener;
import app.sdk.templates.request.DownloadResult;
import kotlin.Unit;

/** TemplateBridge over its AssetStore and prep listeners, and PrefetchTask. */
@RunWith(RobolectricTestRunner.class)
public class TemplateBridgeTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final File dir = new File(app.getCacheDir(), "bridge");
    /**
     * This counts onPrepSuccess calls across every bridge built in one test. JUnit makes a new
     * instance per test, so it starts at 0 each time.
     */
    private int notified;
    private HttpServer server;
    private String base;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ex.getRequestURI().getPath().getBytes();
            // The body length decides the status: the 8-byte path "/missing" gets 404 and every
            // other path gets 200.
            ex.sendResponseHeaders(body.length == 8 ? 404 : 200, body.length); // "/missing"
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // base has no trailing slash, and the URLs below add their own leading "/".
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private TemplateBridge.Builder builder() {
        TemplateBridge.Builder b = new TemplateBridge.Builder(app);
        b.loader = new AssetStore(dir);
        b.asset = new NativeMediatedAsset();
        b.ad = new Ad();
        b.ad.id = "ad1";
        b.templateId = "t1";
        b.partner = new Partner();
        b.listener = new TemplateListener() {
            @Override
            public void onPrepSuccess() {
                notified++;
            }

            @Override
            public void onPrepFailed(String error) {
                fail(error);
            }
        };
        return b;
    }

    @Test
    public void builderRefusesAMissingField() throws Exception {
        // A fully filled builder must construct without throwing, and a null context must throw
        // NullPointerException.
        new TemplateBridge(builder());
        assertThrows(NullPointerException.class, () -> new TemplateBridge(new TemplateBridge.Builder(null)));
        for (String field : new String[]{"loader", "asset", "ad", "templateId", "partner", "listener"}) {
            TemplateBridge.Builder b = builder();
            // getField reaches only public fields, so each listed field is set to null through
            // reflection. The assertThrows message names the field that failed to be refused.
            TemplateBridge.Builder.class.getField(field).set(b, null);
            assertThrows(field, NullPointerException.class, () -> new TemplateBridge(b));
        }
    }

    @Test
    public void downloadPrefetchAndReadsGoToItsAssetStore() throws Exception {
        TemplateBridge bridge = new TemplateBridge(builder());
        String template = base + "/t.zip", image = base + "/i.png", missing = base + "/missing";
        DownloadResult[] result = new DownloadResult[1];
        // The template and the missing URL are downloaded in one call, while the image goes
        // through prefetch, so both paths are checked in one run.
        bridge.download(Arrays.asList(template, missing), "tmpl", r -> result[0] = r);
        bridge.prefetch(Collections.singletonList(image));
        // The wait lasts until the download callback has a result and the prefetched image can be
        // read back.
        waitFor("downloads", () -> result[0] != null && Arrays.equals("/i.png".getBytes(), bridge.getBytes(image)));

        // Only the URL that got 404 is listed as failed.
        assertEquals(Collections.singletonList(missing), result[0].failed);
        assertArrayEquals("/t.zip".getBytes(), bridge.getBytes(template));
        // Downloads land under dir/template and prefetches under dir/asset.
        assertTrue(bridge.getUri(template).getPath().startsWith(new File(dir, "template").getPath()));
        assertTrue(bridge.getUri(image).getPath().startsWith(new File(dir, "asset").getPath()));
        // A failed download leaves nothing to read, so getBytes gives null.
        assertNull(bridge.getBytes(missing));
    }

    @Test
    public void prepSuccessNotifiesOnceAndFailureSwitchesToDefaultTemplate() {
        TemplateBridge ok = new TemplateBridge(builder());
        TemplateBridge.PrepListener prep = ok.new PrepListener();
        // The second success call must not notify the listener again.
        prep.onPrepSuccess();
        prep.onPrepSuccess();
        assertEquals(1, notified);
        assertSame(TemplateBridge.State.SUCCESS, ok.state);

        TemplateBridge failed = new TemplateBridge(builder());
        // The custom template meta must be replaced after the failure.
        failed.ad.templateMeta = new TemplateMeta("custom", "http://t", 1, "hash");
        failed.new PrepListener().onPrepFailed("bad zip");
        TemplateMeta meta = failed.ad.templateMeta;
        // After the failure the meta fields are cleared and version 3 is set, and the bridge still
        // ends in SUCCESS.
        assertTrue(meta.id == null && meta.url == null && meta.hash == null && meta.version == 3);
        // The count is 2: one from the first bridge and one from this failure, which notifies
        // success too.
        assertEquals(2, notified);
        assertSame(TemplateBridge.State.SUCCESS, failed.state);
    }

    @Test
    public void reportErrorReachesTheCrashReporterWhenTheSdkIsUp() throws Exception {
        TemplateBridge bridge = new TemplateBridge(builder());
        // The SDK's static instance is cleared by reflection, so reportError runs as if the SDK
        // had never started.
        Field sdk = GreedyGameAds.class.getDeclaredField("instance"); // not initialised yet
        sdk.setAccessible(true);
        sdk.set(null, null);
        bridge.reportError(new IllegalStateException("before init"));
        assertTrue(ShadowLog.getLogsForTag("CrashReporter").isEmpty());
        GreedyGameAds.Companion.initWith(new AppConfig.Builder(app).build(), null);
        bridge.reportError(new IllegalStateException("bad image"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CrashReporter");
        assertEquals(1, logs.size());
        // The one log entry starts with "imageprocess (ad ad1)" and then the exception's class and
        // message.
        assertTrue(logs.get(0).msg.startsWith("imageprocess (ad ad1)\njava.lang.IllegalStateException: bad image"));
    }

    @Test
    public void prefetchTaskHandsEachUnitToTheCache() {
        UnitCache cache = new UnitCache();
        // invoke returns Unit.INSTANCE, and every unit id passed in becomes a key in the cache's
        // units map.
        assertSame(Unit.INSTANCE, new PrefetchTask(cache, new LinkedHashSet<>(Arrays.asList("u1", "u2"))).invoke());
        assertEquals(new LinkedHashSet<>(Arrays.asList("u1", "u2")), cache.units.keySet());
        // An empty set is refused with IllegalArgumentException carrying "Unit Ids cannot be
        // empty".
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new PrefetchTask(cache, Collections.emptySet()).invoke());
        assertEquals("Unit Ids cannot be empty", e.getMessage());
    }
}
