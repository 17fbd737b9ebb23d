/*
 * Turns the item picked in a dialog list into a report: the label at reasons[which] is compared
 * with four fixed texts, and each of them leads to the same activity.reportUser() call.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.calleria.hdvideocalls.livetalk.LiveVideoCallActivity;

public class ReportReasonListener implements DialogInterface.OnClickListener {
    public final LiveVideoCallActivity activity;
    public final CharSequence[] reasons;

    public ReportReasonListener(LiveVideoCallActivity activity, CharSequence[] reasons) {
        this.activity = activity;
        this.reasons = reasons;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A which outside the array throws ArrayIndexOutOfBoundsException; the label's own equals
        // decides the match, so only a String with exactly one of these texts reports, and any
        // other label does nothing.
        if (reasons[which].equals("Incorrect Detail")){
            activity.reportUser();


        } else if (reasons[which].equals("Sexual Contentious")){
            activity.reportUser();


        } else if (reasons[which].equals("Harassment & Repulsive Language")){
            activity.reportUser();

        } else if (reasons[which].equals("Unreasonable Demand")){
            activity.reportUser();
        }
    }
}
