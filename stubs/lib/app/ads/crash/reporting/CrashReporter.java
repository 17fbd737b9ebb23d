// Stand-in for the GreedyGame SDK's crash reporter: writes reports to the log (no crash server here).
package app.ads.crash.reporting;

import android.util.Log;

public final class CrashReporter {

    public void report(Throwable error, boolean fatal, String tag, String adId) {
        Log.println(fatal ? Log.ASSERT : Log.ERROR, "CrashReporter",
                tag + " (ad " + adId + ")\n" + Log.getStackTraceString(error));
    }
}
