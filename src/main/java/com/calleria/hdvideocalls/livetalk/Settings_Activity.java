/*
 * Settings screen that reads and writes stored preferences through Constant. A speaker-mode
 * checkbox and a 1 to 10 emoji-count spinner each show the stored value and save every change at
 * once. The other controls open the privacy policy, a share sheet carrying a store link and a rate
 * dialog, and a text view shows a fixed version string.
 */
package com.calleria.hdvideocalls.livetalk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.listeners.ConstantInitActivity;

import java.util.ArrayList;

public class Settings_Activity extends ConstantInitActivity {
    public TextView privacyText, versionText;
    public ImageView shareButton, rateButton;

    @Override
    public void onBackPressed() {
        // Back only finishes this screen; no result is set for the caller.
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.settings_activity);

        ImageView backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        CheckBox chkAudioModeIsSpeaker = findViewById(R.id.chkIsSpeakerOn);
        // The stored value is applied before the listener is attached, so setting it here writes
        // nothing back.
        chkAudioModeIsSpeaker.setChecked(Constant.isAudioMode(Settings_Activity.this));
        chkAudioModeIsSpeaker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Constant.setAudioMode(Settings_Activity.this, isChecked);
            }
        });

        // The index defaults to 4, the position of "5", and keeps that value when the stored count
        // is outside 1..10; a stored 7 gives index 6.
        int itemSelectedId = 4;
        int curEmojiNumber = Constant.getEmojiCount(Settings_Activity.this);

        final ArrayList<String> options = new ArrayList<>();

        for (int i = 1; i <= 10; i++) {
            options.add(String.valueOf(i));
            if (curEmojiNumber == i) {
                itemSelectedId = i - 1;
            }
        }

        Spinner opSpinner = findViewById(R.id.spinnerCounter);
        ArrayAdapter<String> opAdapter = new ArrayAdapter<String>(Settings_Activity.this, R.layout.drop_down_list_item, options);
        opSpinner.setAdapter(opAdapter);
        // If the spinner reports this initial selection, the listener writes back the same count,
        // or 5 when the stored count was out of range.
        opSpinner.setSelection(itemSelectedId);
        opSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Labels are "1" to "10", so parseInt cannot fail and position p always saves p +
                // 1.
                Constant.setEmojiCount(Settings_Activity.this, Integer.parseInt(options.get(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        privacyText = findViewById(R.id.privacy);
        shareButton = findViewById(R.id.share);
        rateButton = findViewById(R.id.rate);

        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.showPrivacyPolicy(Settings_Activity.this);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) +
                        " app install from this link https://play.google.com/store/apps/details?id=" +
                        getPackageName());
                sendIntent.setType("text/plain");
                // The chooser only starts when some app can receive the intent, so a device with
                // none does nothing instead of throwing ActivityNotFoundException.
                if (Constant.isIntentResolvable(sendIntent, Settings_Activity.this)) {
                    startActivity(sendIntent);
                }
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.showRateDialog(Settings_Activity.this);
            }
        });

        versionText = findViewById(R.id.version);
        // The version shown is this fixed string, not one read from the package info.
        versionText.setText("2.0.17");
    }
}
