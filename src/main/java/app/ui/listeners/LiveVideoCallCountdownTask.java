package app.ui.listeners;

import com.calleria.hdvideocalls.livetalk.Constant;
import com.calleria.hdvideocalls.livetalk.LiveVideoCallActivity;

import java.util.TimerTask;

/**
 * Handles the countdown
 */
public class LiveVideoCallCountdownTask extends TimerTask {
    public final LiveVideoCallActivity activity;

    public LiveVideoCallCountdownTask(LiveVideoCallActivity liveVideoCallActivity) {
        this.activity = liveVideoCallActivity;
    }

    @Override
    public void run() {
        activity.countdownHandler.post(new Runnable() {
            @Override
            public void run() {
                // Each tick lowers the counter by one. At zero the next call is requested once
                // (in start mode 0 without resetting the counter), with no decrement on that tick.
                if (activity.countdownSeconds != 0) {
                    activity.countdownSeconds--;
                } else {
                    if (Constant.startMode != 0) {
                        activity.resetCountdown();
                    }
                    activity.requestNextCall();
                }
                // After a reset, the new value is shown, padded to two digits, e.g. 7 as 07.
                activity.countdownText.setText(String.format("%02d", activity.countdownSeconds));
            }
        });
    }
}
