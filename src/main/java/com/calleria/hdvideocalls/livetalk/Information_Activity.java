/*
 * Collects the display name. An isEdit extra prefills the field from the preferences file, and
 * submit either shows a ready interstitial or saves the trimmed name and opens Gender_Activity.
 * The interstitial starts loading in onCreate with InformationAdListener attached, so whether it
 * is ready depends on how far loading got before the tap.
 */
package com.calleria.hdvideocalls.livetalk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.code.util.SharedUtils;
import app.ui.listeners.InformationAdListener;

import com.google.android.gms.ads.InterstitialAd;
import com.greedygame.core.adview.GGAdview;

public class Information_Activity extends AppCompatActivity implements d.e.b.i.i.a_2 {
    public EditText nameInput;
    public Button submitButton;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_username);
        interstitialAd = new InterstitialAd(Information_Activity.this);
        interstitialAd.setAdUnitId(Information_Activity.this.getString(R.string.admob_fullscreen));
        SharedUtils.loadAd(interstitialAd);
        interstitialAd.setAdListener(new InformationAdListener(this));
        GGAdview ggAdView = findViewById(R.id.ggAdView);
        ggAdView.loadAd(this);
        nameInput = findViewById(R.id.edit_name);
        submitButton = findViewById(R.id.txtSubmit);
        boolean isEdit = getIntent().getBooleanExtra("isEdit", false);

        if (isEdit) {
            // Reads nameKey directly with an empty default, whereas Constant.getUserName would put
            // "No Name" in the field when nothing was saved.
            String name = getSharedPreferences(Constant.prefFileName, Context.MODE_PRIVATE).getString(Constant.nameKey, "");
            nameInput.setText(name);
        }

        Constant.isNetworkAvailable(Information_Activity.this);


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input sets an error on the field and focuses it, and
                // nothing is saved.
                if (nameInput.getText().toString().trim().equals("")) {
                    nameInput.setError("Enter display name");
                    nameInput.requestFocus();
                } else {
                    // On this branch no name is saved and no screen is started here; only the else
                    // branch calls setUserName and opens the gender screen.
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        Constant.setUserName(Information_Activity.this, nameInput.getText().toString().trim());

                        Intent intent = new Intent(Information_Activity.this, Gender_Activity.class);
                        startActivity(intent);
                    }
                }
            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void k() {

    }

    @Override
    public void o() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void t() {

    }

    @Override
    public void onAdLoadFailed(d.e.b.i.j.a_2 error) {

    }
}
