/*
 * Runnable that passes the live call activity to Constant.isNetworkAvailable each time it runs,
 * and does nothing else.
 */
package app.ui.listeners;

import com.calleria.hdvideocalls.livetalk.Constant;
import com.calleria.hdvideocalls.livetalk.LiveVideoCallActivity;

public final class LiveVideoCallInitTask implements Runnable {
    public final LiveVideoCallActivity activity;

    public LiveVideoCallInitTask(LiveVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Constant.isNetworkAvailable(activity);
    }
}
