// Stand-in for the GreedyGame SDK's logger: writes to android.util.Log.
package lib.sdk.commons.utils;

import android.util.Log;

public final class Logger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
