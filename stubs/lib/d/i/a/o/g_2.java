// Stand-in for CameraView's camera engine: keeps the facing F and the session i that resume opens and pause stops (no device).
package d.i.a.o;

import d.i.a.c_2;
import d.i.a.n.d_2;
import d.i.a.y.a_2;

public class g_2 {
    public a_2 i;
    public d_2 F = d_2.BACK;
    private boolean destroyed;

    public boolean j() {
        return destroyed;
    }

    public void a(d_2 facing) {
        boolean open = i != null && !i.a();
        F = facing;
        if (open) {
            c();
            b();
        }
    }

    public void b() {
        if (destroyed || (i != null && !i.a())) {
            return;
        }
        i = new a_2();
        c_2.a(1, "camera open, facing " + F);
    }

    public void c() {
        if (i != null && !i.a()) {
            i.b();
            c_2.a(1, "camera closed");
        }
    }

    public void d() {
        c();
        destroyed = true;
    }
}
