/*
 * Launches the app under Robolectric through the launcher activity the package manager resolves.
 * It then advances the main looper clock to check when, and whether, the splash moves on to
 * Start_Activity. The static MobileAds.noFill flag lets a test stop the splash ad from loading.
 * The @After method resets that flag, because a static value would otherwise carry into later
 * tests. With or without a loaded ad the next screen opens at 3000 ms, and a splash closed earlier
 * opens nothing.
 */
package com.calleria.hdvideocalls.livetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import com.google.android.gms.ads.MobileAds;
import com.greedygame.core.GreedyGameAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The start job: the launcher activity, as Android resolves it from the manifest, up to Start_Activity.
 * Also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void fill() {
        MobileAds.noFill = false;
    }

    /**
     * Checks that the application is the app's MyApplication with its static instance set. It then
     * resolves the launcher from the launch intent instead of naming the class, and runs that
     * activity through create, start and resume with the same intent.
     */
    private Splash_Activity launch() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertNotNull(MyApplication.instance);
        // getLaunchIntentForPackage reads the manifest's launcher entry, so if the manifest names
        // a different launcher, the test fails here instead of testing the wrong screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        assertEquals(Splash_Activity.class, launcher);
        Splash_Activity splash = (Splash_Activity) Robolectric.buildActivity(launcher, launch).setup().get();
        // The splash window must carry FLAG_FULLSCREEN by the end of setup.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The GreedyGame singleton must already be created once the splash is up.
        assertNotNull(GreedyGameAds.Companion.getINSTANCE$greedygame_release());
        return splash;
    }

    @Test
    public void launcherShowsLoadedAdThenOpensStartScreen() throws Exception {
        Splash_Activity splash = launch();
        // idle() runs only tasks that are already due, without advancing the clock. The ad
        // finishes loading, but the delayed switch is still pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.fullscreenAd.isLoaded());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // Advancing 3000 ms reaches the splash delay. Start_Activity is started and the splash
        // finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Start_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        System.out.println("App started: " + next.getComponent().getShortClassName() + " is open");
    }

    @Test
    public void withoutAdOpensStartScreenAtThreeSeconds() throws Exception {
        MobileAds.noFill = true;
        Splash_Activity splash = launch();
        // At 2900 ms the ad has failed and the splash is still open, so a missing ad neither skips
        // nor shortens the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.fullscreenAd.isLoaded());
        assertFalse(splash.isFinishing());
        // The last 100 ms reaches the 3000 ms mark, when Start_Activity opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Start_Activity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashClosedWithinThreeSecondsOpensNothing() {
        // Built straight from its class, without the launch intent.
        ActivityController<Splash_Activity> c = Robolectric.buildActivity(Splash_Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // After one second the user backs out and the full pause, stop and destroy sequence runs.
        // The following 3000 ms carries the clock well past the splash deadline.
        c.get().onBackPressed();
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // No activity starts after the splash closes, even past its deadline.
        assertEquals(null, shadowOf(c.get()).getNextStartedActivity());
        assertTrue(c.get().fullscreenAd.isLoaded()); // not shown
    }
}
