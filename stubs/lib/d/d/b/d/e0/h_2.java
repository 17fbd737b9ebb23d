// Stand-in for a shrunk helper: a loading dialog shown on and hidden from an activity, and two collection helpers.
package d.d.b.d.e0;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class h_2 {
    private static final Map<Activity, Dialog> dialogs = new WeakHashMap<>();

    private h_2() {
    }

    public static void J1(Activity activity) {
        v0(activity);
        if (!activity.isFinishing()) {
            dialogs.put(activity, ProgressDialog.show(activity, null, "Loading ad..."));
        }
    }

    public static void v0(Activity activity) {
        Dialog dialog = dialogs.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static String P1(Collection<?> c) {
        return String.valueOf(c);
    }

    public static <T> Set<T> T1(Collection<T> c) {
        return new LinkedHashSet<>(c);
    }
}
