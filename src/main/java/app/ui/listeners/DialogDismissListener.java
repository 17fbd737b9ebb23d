/*
 * A click handler that dismisses the dialog handed to its constructor each time a view it listens
 * to is clicked.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Handles closing the dialog
 */
public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(ContextHolder contextHolder, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
