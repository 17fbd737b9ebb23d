/*
 * Tests the call list, the let's-go step and the call start screen under Robolectric. Each test
 * builds an activity, clicks a view, drains or advances the main looper, then pops the next
 * started Intent to see where navigation went. Ad paths are steered with the static
 * MobileAds.noFill flag and checked through each ad's loaded state. The static state the tests
 * touch (noFill, Constant.registerModel and a running Backend) is reset after each test, so the
 * tests do not depend on their order.
 */
package com.calleria.hdvideocalls.livetalk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.Backend;

import com.calleria.hdvideocalls.livetalk.retromodel.RegisterModel;
import com.google.android.gms.ads.MobileAds;
import com.greedygame.core.interstitial.general.GGInterstitialAd;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The main call list, the "let's go" screen and the call start screen (registration, permissions). */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {
    /**
     * The two permissions the start screen requests together. assertArrayEquals checks them in
     * this order.
     */
    private static final String[] AV = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by the registration test, so reset stops a backend only when one was started.
     */
    private Backend backend;

    @After
    public void reset() {
        MobileAds.noFill = false;
        Constant.registerModel = null;
        if (backend != null) backend.stop();
    }

    private static void idle() {
        // Runs main-looper tasks that are already due without moving the clock, so delayed tasks
        // stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity activity) {
        // Each call consumes one started Intent. It gives the component's class name, or the
        // action for an implicit Intent such as the permission request, or null when nothing was
        // started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /** The android:onClick buttons have no ids: "Video Call N" is bound to VideoCall(N-1). */
    private static void calls(View view, Button[] out) {
        // Walks the view tree depth first. A button reading "Video Call 12" is stored at out[11];
        // substring(11) skips the eleven characters of "Video Call ". A number above out.length
        // throws ArrayIndexOutOfBoundsException.
        String text = view instanceof Button ? ((Button) view).getText().toString() : "";
        if (text.startsWith("Video Call ")) {
            out[Integer.parseInt(text.substring(11)) - 1] = (Button) view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) calls(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private VideoCallMainActivity mainList(Button[] out) {
        // Clears the first-run flag before building, then collects the buttons and drains the
        // looper so the ads created at setup can finish loading.
        Constant.setFirstRun(app, false);
        VideoCallMainActivity main = Robolectric.buildActivity(VideoCallMainActivity.class).setup().get();
        calls(main.getWindow().getDecorView(), out);
        idle();
        return main;
    }

    @Test
    public void mainShowsNameAndTermsOnceAndAsksReferrer() {
        Constant.setUserName(app, "Alice");
        VideoCallMainActivity main = Robolectric.buildActivity(VideoCallMainActivity.class).setup().get();
        assertEquals("Alice", ((TextView) main.findViewById(R.id.txtDisplayName)).getText().toString());
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        // The exit button hides the terms, clears the first-run flag and leaves the main screen
        // open.
        terms.findViewById(R.id.btn_exit).performClick();
        assertFalse(terms.isShowing());
        assertFalse(Constant.isFirstRun(app));
        assertFalse(main.isFinishing());
        idle();
        // Once the looper runs, the referrer lookup logs this message under the Install_Reffer tag
        // and leaves the loaded flag false.
        assertEquals(" Connection couldn't be established.", ShadowLog.getLogsForTag("Install_Reffer").get(0).msg);
        assertFalse(Constant.isLoaded(app));
    }

    @Test
    public void mainSkipsReferrerWhenLoadedOrOffline() {
        // Two starts that must not query the referrer: one with the loaded flag already set, and
        // one with no active network.
        Constant.setLoaded(app, true);
        Robolectric.buildActivity(VideoCallMainActivity.class).setup();
        Constant.setLoaded(app, false);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(VideoCallMainActivity.class).setup();
        idle();
        assertTrue(ShadowLog.getLogsForTag("Install_Reffer").isEmpty());
    }

    @Test
    public void everyCallGoesToLetsgoThroughItsAd() {
        Button[] calls = new Button[26];
        VideoCallMainActivity main = mainList(calls);
        // GreedyGame ad k is used by call n = 2k.
        GGInterstitialAd[] gg = {main.ggInterstitialAd, main.ggInterstitialAd1, main.ggInterstitialAd2, main.ggInterstitialAd3};
        for (int n = 0; n < 26; n++) {
            // Calls 0, 2, 4 and 6 are expected to use GreedyGame ads 0 to 3 and leave the AdMob
            // interstitial loaded. Every other call is expected to show the AdMob one.
            boolean greedy = n <= 6 && n % 2 == 0;
            // A shown GreedyGame ad then stays unloaded, which tells which one was shown.
            MobileAds.noFill = greedy;
            calls[n].performClick();
            // The click alone never navigates; the ad path runs first.
            assertNull(next(main));
            if (greedy) {
                Dialog loading = ShadowDialog.getLatestDialog();
                assertTrue(loading.isShowing());
                // A loading dialog holds for one second. At 999 ms nothing has started and ad n/2
                // is still loaded, and the final 1 ms dismisses the dialog.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
                assertNull(next(main));
                assertTrue(gg[n / 2].isAdLoaded());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
                assertFalse(loading.isShowing());
                // Ads up to n/2 are used up and ads after it are still loaded. For example, after
                // call 4, ads 0 to 2 are unloaded and ad 3 is loaded.
                for (int k = 0; k < 4; k++) assertEquals("VideoCall" + n, k > n / 2, gg[k].isAdLoaded());
                assertTrue(main.admobInterstitial.isLoaded());
            } else {
                // Right after the click the AdMob ad reads unloaded. idle() then lets the pending
                // navigation run.
                assertFalse("VideoCall" + n, main.admobInterstitial.isLoaded());
                idle();
            }
            assertEquals("VideoCall" + n, Letsgo_Activity.class.getName(), next(main));
        }
    }

    @Test
    public void everyCallGoesStraightToLetsgoWithoutAd() {
        // With no ad available, every call navigates during the click itself and no loading dialog
        // is ever created.
        MobileAds.noFill = true;
        Button[] calls = new Button[26];
        VideoCallMainActivity main = mainList(calls);
        for (int n = 0; n < 26; n++) {
            calls[n].performClick();
            assertEquals("VideoCall" + n, Letsgo_Activity.class.getName(), next(main));
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void letsgoAndBackWaitForTheAdWhenLoaded() {
        Letsgo_Activity go = Robolectric.buildActivity(Letsgo_Activity.class).setup().get();
        // Draining the looper after setup lets the ad load, so the click below waits for it.
        idle();
        go.findViewById(R.id.letsgo).performClick();
        assertNull(next(go));
        idle();
        assertEquals(VideoCallStartActivity.class.getName(), next(go));
        // Back also waits for the loaded ad. The activity finishes only after the looper runs, and
        // starts nothing.
        go.onBackPressed();
        assertFalse(go.isFinishing());
        idle();
        assertTrue(go.isFinishing());
        assertNull(next(go));

        // Without an ad, both the click and back act at once.
        MobileAds.noFill = true;
        Letsgo_Activity bare = Robolectric.buildActivity(Letsgo_Activity.class).setup().get();
        idle();
        bare.findViewById(R.id.letsgo).performClick();
        assertEquals(VideoCallStartActivity.class.getName(), next(bare));
        bare.onBackPressed();
        assertTrue(bare.isFinishing());
    }

    @Test
    public void startRegistersStoredNameAndDeviceAtBackend() throws Exception {
        // The backend's ports come from the backend.http.port and backend.socket.port system
        // properties. reset stops the backend.
        backend = new Backend(Integer.getInteger("backend.http.port"), Integer.getInteger("backend.socket.port"), null, null);
        backend.start();
        // Gives the registration a fixed device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        Constant.setUserName(app, "Alice");
        VideoCallStartActivity start = Robolectric.buildActivity(VideoCallStartActivity.class).setup().get();
        assertEquals("Alice", ((TextView) start.findViewById(R.id.txtDisplayName)).getText().toString());
        // Registration finishes asynchronously, so the test waits until Constant.registerModel is
        // set before reading the stored name from it.
        MainLooperWait.waitFor("registration", () -> Constant.registerModel != null);
        RegisterModel user = Constant.registerModel;
        assertNotNull(user);
        assertEquals("Alice", user.user_name);
    }

    @Test
    public void startOpensCallAfterTheAdWhenGranted() {
        // With both permissions granted, the start button first waits for the loaded ad, then
        // opens LiveVideoCallActivity.
        shadowOf(app).grantPermissions(AV);
        VideoCallStartActivity start = Robolectric.buildActivity(VideoCallStartActivity.class).setup().get();
        idle();
        start.findViewById(R.id.start).performClick();
        assertNull(next(start));
        idle();
        assertEquals(LiveVideoCallActivity.class.getName(), next(start));
    }

    private static void assertAsked(Activity activity) {
        // Expects request code 111 for camera and microphone and the started system permission
        // Intent, with nothing started after it.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(111, asked.requestCode);
        assertArrayEquals(AV, asked.requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(activity));
        assertNull(next(activity));
    }

    @Test
    public void startRequestsCameraAndMicThenConnectsOnceGranted() {
        MobileAds.noFill = true;
        // When the permissions are denied and no rationale is needed, the click requests them
        // directly and shows no dialog.
        shadowOf(app).denyPermissions(AV);
        VideoCallStartActivity plain = Robolectric.buildActivity(VideoCallStartActivity.class).setup().get();
        plain.findViewById(R.id.start).performClick();
        assertAsked(plain);
        assertNull(ShadowDialog.getLatestDialog());

        // Once the microphone needs a rationale, the dialog comes first and the request waits for
        // its positive button.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        VideoCallStartActivity start = Robolectric.buildActivity(VideoCallStartActivity.class).setup().get();
        start.findViewById(R.id.start).performClick();
        idle(); // the rationale is a DialogFragment: it shows once its transaction runs
        AlertDialog why = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(why.isShowing());
        assertNull(shadowOf(start).getLastRequestedPermission());
        why.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertAsked(start);
        shadowOf(app).grantPermissions(AV);
        // The result is delivered by hand with both entries 0, which is PERMISSION_GRANTED, and
        // the call screen then opens.
        start.onRequestPermissionsResult(111, AV, new int[]{0, 0});
        assertEquals(LiveVideoCallActivity.class.getName(), next(start));
    }
}
