// Stand-in for CameraView's logger: messages at level b or above (0 verbose .. 3 error) go to the log.
package d.i.a;

import android.util.Log;

public class c_2 {
    public static int b = 3;

    public static void a(int level, String message) {
        if (level >= b) {
            Log.i("CameraView", message);
        }
    }
}
