// Stand-in for CameraView's camera engine: keeps the facing and the session i that resume opens and pause stops (no device).
package d.i.a.o;

import com.otaliastudios.cameraview.controls.Facing;

import d.i.a.c_2;
import d.i.a.y.a_2;

public class g_2 {
    public a_2 i;
    public Facing facing = Facing.BACK;
    private boolean destroyed;

    public boolean j() {
        return destroyed;
    }

    public void a(Facing facing) {
        boolean open = i != null && !i.a();
        this.facing = facing;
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
        c_2.a(1, "camera open, facing " + facing);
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
