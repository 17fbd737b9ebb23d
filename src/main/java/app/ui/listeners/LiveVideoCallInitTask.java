package app.ui.listeners;

import com.calleria.hdvideocalls.livetalk.Constant;
import com.calleria.hdvideocalls.livetalk.LiveVideoCall_Activity;

public final class LiveVideoCallInitTask implements Runnable {
    public final LiveVideoCall_Activity activity;

    public LiveVideoCallInitTask(LiveVideoCall_Activity activity) {
        this.activity = activity;
    }

    /**
     * Only passes the activity to Constant.isNetworkAvailable. Any result is ignored.
     */
    @Override
    public final void run() {
        Constant.isNetworkAvailable(activity);
    }
}
