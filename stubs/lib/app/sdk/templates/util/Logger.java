// Stand-in for the GreedyGame template SDK's logger: writes to android.util.Log.
package app.sdk.templates.util;

import android.util.Log;

public final class Logger {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
