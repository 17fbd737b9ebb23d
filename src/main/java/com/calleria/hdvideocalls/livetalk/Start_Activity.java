/*
 * The terms dialog is built without a title bar and shown at once on every onCreate, before the
 * start and settings buttons are wired. Its accept button gets TermsAcceptClickListener with both
 * checkboxes and the dialog, and its close button gets DialogDismissClickListener.
 */
package com.calleria.hdvideocalls.livetalk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.TermsAcceptClickListener;

/**
 * Opened by the splash screen: shows the terms dialog, then leads to the name screen or settings.
 */
public class Start_Activity extends AppCompatActivity {
    /**
     * The same dialog instance is handed to both button listeners, so they act on the one shown
     * here.
     */
    public Dialog termsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        termsDialog = new Dialog(this);
        termsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        termsDialog.setContentView(R.layout.dialog_terms);
        CheckBox termsBox = termsDialog.findViewById(R.id.chkTerms);
        CheckBox privacyBox = termsDialog.findViewById(R.id.chkPrivacy);
        // The listener gets both checkboxes, so their ticked state can be read when accept is
        // pressed.
        termsDialog.findViewById(R.id.btnAccept).setOnClickListener(
                new TermsAcceptClickListener(this, termsBox, privacyBox, termsDialog));
        termsDialog.findViewById(R.id.btnClose).setOnClickListener(
                new DialogDismissClickListener(this, termsDialog));
        // The dialog is shown each time onCreate runs, including after the activity is recreated.
        termsDialog.show();

        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stored name is prefilled on the name screen.
                boolean isEdit = getSharedPreferences(Constant.prefFileName, Context.MODE_PRIVATE)
                        .contains(Constant.nameKey);
                // isEdit is true when the preferences file has the name key at all, whatever value
                // it holds.
                startActivity(new Intent(Start_Activity.this, Information_Activity.class)
                        .putExtra("isEdit", isEdit));
            }
        });
        findViewById(R.id.imgSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings opens on top of this screen, which stays in the back stack.
                startActivity(new Intent(Start_Activity.this, Settings_Activity.class));
            }
        });
    }
}
