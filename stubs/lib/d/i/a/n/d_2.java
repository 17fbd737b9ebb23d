// Stand-in for CameraView's Facing enum.
package d.i.a.n;

public enum d_2 {
    BACK, FRONT
}
