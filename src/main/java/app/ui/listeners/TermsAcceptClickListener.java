/*
 * Guards the terms dialog: a click dismisses the dialog only when both check boxes are ticked;
 * otherwise a short toast asks for both and the dialog stays open.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.calleria.hdvideocalls.livetalk.Start_Activity;

/**
 * Handles acceptance of the terms of use
 */
public class TermsAcceptClickListener implements View.OnClickListener {
    public final Start_Activity activity;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final Dialog dialog;

    public TermsAcceptClickListener(Start_Activity activity, CheckBox firstCheckBox, CheckBox secondCheckBox, Dialog dialog) {
        this.activity = activity;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // For example, with the first box ticked and the second not, the test fails, so the toast
        // shows and the user must tick both and click again.
        if (firstCheckBox.isChecked() && secondCheckBox.isChecked()) {
            dialog.dismiss();
        } else {
            Toast.makeText(activity, "Accept both condition !", Toast.LENGTH_SHORT).show();
        }
    }
}
