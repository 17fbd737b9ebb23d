/*
 * Keeps the local call's duration label current: every timer tick posts a step to the activity's
 * handler that adds one to elapsedSeconds and writes the total as hours:minutes:seconds.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.calleria.hdvideocalls.livetalk.LocalVideoActivity;

import java.util.Locale;
import java.util.TimerTask;

/**
 * Handles the call timer
 */
public class LocalCallTimerTask extends TimerTask {
    public final LocalVideoActivity activity;

    public LocalCallTimerTask(LocalVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Posting moves the increment and the label write off the timer's background thread and
        // onto the handler's thread.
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
                // Trace for 3725 s: seconds 5, totalMinutes 62, minutes 2, hours 1, giving
                // 01:02:05.
                long hours = (totalMinutes - minutes) / 60L;
                // Each field is padded to at least two digits using the device's default locale.
                durationText.setText(String.format(Locale.getDefault(), "%02d", hours)
                        + ":" + String.format(Locale.getDefault(), "%02d", minutes)
                        + ":" + String.format(Locale.getDefault(), "%02d", seconds));
            }
        });
    }
}
