// Stand-in for the OneSignal push SDK: takes the log levels and init settings, sends nothing.
package d.h;

import android.content.Context;

public final class f2 {

    private f2() {
    }

    public static void G(p log, p visual) {
    }

    public static g_2 J(Context context) {
        return new g_2();
    }

    public enum p { NONE, VERBOSE }

    public enum s { Notification }

    public static final class g_2 {

        public g_2 a(s option) {
            return this;
        }

        public g_2 c(boolean unsubscribe) {
            return this;
        }

        public void b() {
        }
    }
}
