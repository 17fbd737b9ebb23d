// Stand-in for CameraView's engine state: one camera session, live until it is stopped.
package d.i.a.y;

public class a_2 {
    private boolean stopped;

    public boolean a() {
        return stopped;
    }

    public void b() {
        stopped = true;
    }
}
