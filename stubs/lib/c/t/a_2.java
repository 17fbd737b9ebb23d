// Stand-in for MultiDex under its shrunk name: install does nothing.
package c.t;

import android.content.Context;

public final class a_2 {
    public static void f(Context context) {
        // Nothing to install: since Android 5 the platform loads every dex file of an app itself.
    }
}
