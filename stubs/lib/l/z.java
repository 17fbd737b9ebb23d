// Stand-in for Retrofit's Platform under its shrunk name: Android, whose callbacks run on the main looper.
package l;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class z {
    public static final z c = new z();
    // Java 8 types (CompletableFuture, Optional) exist from Android 7 on.
    public final boolean a = Build.VERSION.SDK_INT >= 24;

    public Executor a() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
