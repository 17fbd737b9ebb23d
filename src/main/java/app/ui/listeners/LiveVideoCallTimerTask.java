/*
 * Drives the live call's elapsed-time display: each timer tick posts work to the activity's
 * handler, which adds one second to elapsedSeconds and shows the total as hours:minutes:seconds.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.calleria.hdvideocalls.livetalk.LiveVideoCallActivity;

import java.util.TimerTask;

/**
 * Handles the call timer
 */
public class LiveVideoCallTimerTask extends TimerTask {
    public final LiveVideoCallActivity activity;

    public LiveVideoCallTimerTask(LiveVideoCallActivity liveVideoCallActivity) {
        this.activity = liveVideoCallActivity;
    }

    @Override
    public void run() {
        // A java.util.Timer runs tasks on its own background thread, so the counter change and the
        // text update are posted to the handler rather than done here.
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                activity.elapsedSeconds++;
                long elapsed = activity.elapsedSeconds;
                TextView durationText = activity.callDurationText;
                // split the elapsed seconds into hours, minutes and seconds
                int seconds = (int) elapsed % 60;
                long totalMinutes = (elapsed - seconds) / 60L;
                long minutes = totalMinutes % 60L;
                // For example, 3725 s gives seconds 5, minutes 2 and hours 1, shown as 01:02:05;
                // hours have no cap, so 100 hours shows as 100:00:00.
                long hours = (totalMinutes - minutes) / 60L;
                durationText.setText(String.format("%02d", hours)
                        + ":" + String.format("%02d", minutes)
                        + ":" + String.format("%02d", seconds));
            }
        });
    }
}
