// Stand-in for EasyPermissions' activity permission helper under its shrunk name: rationale dialog and requests.
package k.a.a.i;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import androidx.core.app.ActivityCompat;

public final class e_2 {
    public final Activity a;

    private e_2(Activity host) {
        a = host;
    }

    public static e_2 c(Activity host) {
        return new e_2(host);
    }

    public Context b() {
        return a;
    }

    public boolean d(String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(a, perm);
    }

    public void e(String rationale, String pos, String neg, int theme, int code, String... perms) {
        AlertDialog.Builder builder = theme > 0 ? new AlertDialog.Builder(a, theme) : new AlertDialog.Builder(a);
        builder.setMessage(rationale).setCancelable(false)
                .setPositiveButton(pos, (dialog, which) -> a(code, perms))
                .setNegativeButton(neg, null)
                .show();
    }

    public void a(int code, String... perms) {
        ActivityCompat.requestPermissions(a, perms, code);
    }
}
