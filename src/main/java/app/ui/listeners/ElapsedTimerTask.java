package app.ui.listeners;

import android.widget.TextView;

import com.calleria.hdvideocalls.livetalk.LiveVideoCallActivity;

import java.util.TimerTask;

public class ElapsedTimerTask extends TimerTask {
    public final LiveVideoCallActivity activity;

    public ElapsedTimerTask(LiveVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The counter and TextView change only inside the Runnable posted to handler, not
        // on the timer thread.
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = activity.elapsedSeconds + 1L;
                activity.elapsedSeconds = elapsed;
                TextView textView = activity.callDurationText;
                // split the elapsed seconds into hh:mm:ss
                int seconds = (int) elapsed % 60;
                // 3725 s gives 5 s, 62 total minutes, 2 minutes and 1 hour, shown as 01:02:05;
                // hours never wrap at 24.
                long totalMinutes = (elapsed - seconds) / 60L;
                long minutes = totalMinutes % 60L;
                long hours = (totalMinutes - minutes) / 60L;
                textView.setText(String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            }
        });
    }
}
