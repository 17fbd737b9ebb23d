/*
 * Handles a click on the exit dialog's view: it first stores false through Constant.setFirstRun
 * for the owning VideoCallMainActivity, then dismisses the dialog; the activity itself is left
 * running.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.calleria.hdvideocalls.livetalk.Constant;
import com.calleria.hdvideocalls.livetalk.VideoCallMainActivity;

public class ExitDialogClickListener implements View.OnClickListener {
    public final VideoCallMainActivity activity;
    public final Dialog dialog;

    public ExitDialogClickListener(VideoCallMainActivity videoCallMainActivity, Dialog exitDialog) {
        activity = videoCallMainActivity;
        dialog = exitDialog;
    }

    @Override
    public void onClick(View v) {
        Constant.setFirstRun(activity, false);
        dialog.dismiss();
    }
}
