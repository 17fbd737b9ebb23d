/*
 * Tests application start-up and the app-open ad managers against the process lifecycle.
 * ProcessLifecycleOwner is a process-wide singleton that outlives each Robolectric application, so
 * capture() keeps the AppOpenManager registered by the current application, removes every other
 * observer, and initialises the owner again. Tests then move a plain Activity between foreground
 * and background, idling 700 ms after each stop so the process lifecycle reports background.
 * isShowingAd is static on each manager class, and tests step the looper one task at a time to
 * catch it true.
 */
package com.calleria.hdvideocalls.livetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.calleria.hdvideocalls.livetalk.adsviewholder.AppOpenManager;
import com.calleria.hdvideocalls.livetalk.adsviewholder.AppOpenManager1;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;


/** App start-up (MyApplication) and the app-open ads shown when the process returns to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    /**
     * ProcessLifecycleOwner's lifecycle is a LifecycleRegistry, so observers can be removed and
     * added directly.
     */
    private final LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
    private AppOpenManager manager;
    private ActivityController<Activity> screen;

    /** Finds the AppOpenManager this application registered and drops observers left by earlier tests. */
    @Before
    public void capture() throws Exception {
        // mObserverMap is private; iterating it yields entries keyed by observer.
        Field map = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        map.setAccessible(true);
        List<LifecycleObserver> stale = new ArrayList<>();
        for (Object o : (Iterable<?>) map.get(process)) {
            LifecycleObserver observer = (LifecycleObserver) ((Map.Entry<?, ?>) o).getKey();
            // Only the manager whose application is this test's application is kept, because
            // managers from earlier applications still sit in the singleton.
            if (observer instanceof AppOpenManager
                    && ((AppOpenManager) observer).application == RuntimeEnvironment.getApplication()) {
                manager = (AppOpenManager) observer;
            } else {
                stale.add(observer);
            }
        }
        stale.forEach(process::removeObserver);
        // Runs the initializer again so the process owner tracks this application's activities.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    @After
    public void background() {
        MobileAds.noFill = false;
        // The screen is destroyed and 700 ms idled so the process is in the background before the
        // next test begins.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /**
     * The first call builds and resumes a new activity; later calls restart and resume the same
     * one.
     */
    private void foreground() {
        if (screen == null) {
            screen = Robolectric.buildActivity(Activity.class).setup();
        } else {
            screen.restart().resume();
        }
    }

    private void toBackground() {
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    @Test
    public void onCreateSetsUpEmojisAndAppOpenManager() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.instance);
        // emojiNames holds the names under assets/emojis in the order the asset manager lists
        // them.
        assertEquals(Arrays.asList(app.getAssets().list("emojis")), Constant.emojiNames);
        assertFalse(Constant.emojiNames.isEmpty());
        assertNotNull(manager);
    }

    @Test
    public void appOpenAdLoadsThenShowsOnNextForeground() {
        // No ad is loaded until an activity first reaches the foreground.
        assertNull(manager.appOpenAd);
        foreground();
        assertSame(screen.get(), manager.currentActivity);
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        toBackground();
        foreground();
        // Runs one task at a time so isShowingAd is seen as true before a full idle would also
        // finish the show.
        while (!AppOpenManager.isShowingAd && !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(AppOpenManager.isShowingAd);
        // The ad shown is the one loaded earlier; once the show ends, a different ad has been
        // loaded in its place.
        assertSame(first, manager.appOpenAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);

        // Destroying the activity clears currentActivity, and setting screen to null keeps
        // background() from destroying it twice.
        screen.pause().stop().destroy();
        assertNull(manager.currentActivity);
        screen = null;
    }

    @Test
    public void secondaryManagerWorksOnceRegisteredAndRetriesAfterNoFill() {
        // The main manager is removed so only AppOpenManager1 reacts to these foreground changes.
        process.removeObserver(manager);
        AppOpenManager1 m = new AppOpenManager1();
        // AppOpenManager1 registers nothing by itself here, so both the activity callbacks and the
        // process observer are added by hand.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(m);
        process.addObserver(m);
        // With noFill, a load callback is set but no ad arrives.
        MobileAds.noFill = true;
        foreground();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(screen.get(), m.currentActivity);
        assertNotNull(m.loadCallback);
        assertNull(m.appOpenAd);

        // Once fill returns, the next foreground loads an ad.
        MobileAds.noFill = false;
        toBackground();
        foreground();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd first = m.appOpenAd;
        assertNotNull(first);

        toBackground();
        foreground();
        while (!AppOpenManager1.isShowingAd && !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(AppOpenManager1.isShowingAd);
        // Only the secondary manager's flag is set; the main manager's flag stays false.
        assertFalse(AppOpenManager.isShowingAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenManager1.isShowingAd);
        assertNotSame(first, m.appOpenAd);
        assertNotNull(m.appOpenAd);
    }
}
