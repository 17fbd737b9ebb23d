// Stand-in for the OneSignal push SDK: records the log levels and init settings, sends nothing.
package d.h;

import android.content.Context;

public final class f2 {
    public static p logLevel;
    public static p visualLogLevel;
    public static g_2 settings;

    private f2() {
    }

    public static void G(p log, p visual) {
        logLevel = log;
        visualLogLevel = visual;
    }

    public static g_2 J(Context context) {
        return new g_2();
    }

    public enum p { NONE, VERBOSE }

    public enum s { Notification }

    public static final class g_2 {
        public s inFocusDisplay;
        public boolean unsubscribeWhenDisabled;

        public g_2 a(s option) {
            inFocusDisplay = option;
            return this;
        }

        public g_2 c(boolean unsubscribe) {
            unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        public void b() {
            settings = this;
        }
    }
}
