// Stand-in for the Play install referrer client: no app store here, so setup reports 1 (service unavailable).
package d.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class b_2 extends a_2 {
    public b_2(Context context) {
    }

    @Override
    public d_2 a() {
        throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
    }

    @Override
    public void c(c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(1));
    }
}
