/*
 * Checks that Constant.randomInt(min, max) yields exactly the values from min to max minus one. It
 * also checks how the install-referrer listeners of the main and start screens leave the loaded
 * flag after each result code. The same code table runs against both listeners.
 */
package com.calleria.hdvideocalls.livetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import app.factory.c_2;
import app.ui.listeners.InstallReferrerListener;
import app.ui.listeners.StartInstallReferrerListener;

/** Constant's randomInt and the install referrer listeners that set the loaded flag. */
@RunWith(RobolectricTestRunner.class)
public class ConstantTest {

    @Test
    public void randomIntStaysInItsHalfOpenRange() {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            seen.add(Constant.randomInt(2, 5));
        }
        // 300 draws from (2, 5) must produce exactly {2, 3, 4}: 5 never appears, and each lower
        // value appears at least once.
        assertEquals(new HashSet<>(java.util.Arrays.asList(2, 3, 4)), seen);
    }

    private static void checkCodes(Context context, c_2 listener) {
        // Codes and expected flags are paired by index. Only codes 0 and 2 are expected to set the
        // flag.
        int[] codes = {1, 0, 2, 3};
        boolean[] loaded = {false, true, true, false};
        for (int i = 0; i < codes.length; i++) {
            // The flag is cleared before each code, so every result is checked on its own.
            Constant.setLoaded(context, false);
            listener.a(codes[i]);
            assertEquals("code " + codes[i], loaded[i], Constant.isLoaded(context));
        }
    }

    @Test
    public void referrerSetsLoadedOnOkAndUnsupportedOnly() {
        // A null context must fail with IllegalArgumentException and exactly this message.
        assertEquals("Please provide a valid Context.", assertThrows(IllegalArgumentException.class,
                () -> d.a.a.a.a_2.b(null).a()).getMessage());
        // The main screen connects the client itself; with no store here it answers 1.
        VideoCallMainActivity main = Robolectric.buildActivity(VideoCallMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After the main screen's own connection attempt, the loaded flag stays false.
        assertFalse(Constant.isLoaded(main));
        checkCodes(main, new InstallReferrerListener(main));
        // Built without setup, so none of the start screen's lifecycle runs before its listener is
        // checked.
        VideoCallStartActivity start = Robolectric.buildActivity(VideoCallStartActivity.class).get();
        checkCodes(start, new StartInstallReferrerListener(start));
    }
}
