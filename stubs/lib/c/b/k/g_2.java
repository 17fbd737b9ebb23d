// Stand-in for AppCompat's AlertDialog builder under its shrunk names: builds and shows a platform AlertDialog.
package c.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class g_2 {
    // The dialog's settings, as the app writes them.
    public static final class b_2 {
        public final Context a;
        public CharSequence f, h, i, k, m;
        public DialogInterface.OnClickListener j, l, n;
        public boolean o = true;
        public View w;
        public boolean x;
        public int v;

        b_2(Context context) {
            a = context;
        }
    }

    public static final class a_2 {
        public final b_2 a;

        public a_2(Context context) {
            a = new b_2(context);
        }

        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            a.k = text;
            a.l = listener;
            return this;
        }

        public a_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
            a.i = text;
            a.j = listener;
            return this;
        }

        public AlertDialog d() {
            AlertDialog.Builder builder = new AlertDialog.Builder(a.a).setTitle(a.f).setMessage(a.h)
                    .setPositiveButton(a.i, a.j).setNegativeButton(a.k, a.l)
                    .setNeutralButton(a.m, a.n).setCancelable(a.o);
            // x (custom view spacing) needs spacing values the app never sets, so it changes nothing here.
            if (a.w != null) {
                builder.setView(a.w);
            } else if (a.v != 0) {
                builder.setView(a.v);
            }
            return builder.show();
        }
    }
}
