/*
 * Runnable that hands the given LiveVideoCallActivity to Constant.isNetworkAvailable each time it
 * runs, with no other effect.
 */
package app.ui.listeners;

import com.calleria.hdvideocalls.livetalk.Constant;
import com.calleria.hdvideocalls.livetalk.LiveVideoCallActivity;

public final class LocalVideoCallInitTask implements Runnable {
    public final LiveVideoCallActivity activity;

    public LocalVideoCallInitTask(LiveVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Constant.isNetworkAvailable(activity);
    }
}
