/*
 * Counts the activity's countdownSeconds down once per timer run by posting the work to
 * activity.countdownHandler, so the counter and countdownText change only inside the posted
 * Runnable, not on the timer thread.
 */
package app.ui.listeners;

import com.calleria.hdvideocalls.livetalk.LiveVideoCallActivity;

import java.util.TimerTask;

public class CountdownTimerTask extends TimerTask {
    public final LiveVideoCallActivity activity;

    public CountdownTimerTask(LiveVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.countdownHandler.post(new Runnable() {
            @Override
            public void run() {
                // Ticking from 1 shows "00"; every later tick at 0 calls requestNextCall()
                // again while the task stays scheduled.
                if (activity.countdownSeconds != 0) {
                    activity.countdownSeconds -= 1;
                } else {
                    activity.requestNextCall();
                }
                // %02d pads to two digits, so a value of 7 is shown as "07".
                activity.countdownText.setText(String.format("%02d", activity.countdownSeconds));
            }
        });
    }
}
