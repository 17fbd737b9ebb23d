/*
 * A click handler bound to one Start_Activity and one Dialog; any click on a view it is set on
 * dismisses that dialog, whatever view is passed in.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.calleria.hdvideocalls.livetalk.Start_Activity;

/**
 * Handles closing the dialog window
 */
public class DialogDismissClickListener implements View.OnClickListener {
    public final Start_Activity activity;
    public final Dialog dialog;

    public DialogDismissClickListener(Start_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
