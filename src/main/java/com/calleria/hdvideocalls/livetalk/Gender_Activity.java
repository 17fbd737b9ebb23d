/*
 * Shows the gender choice screen: it loads two banner ads, lets the user tap one of two layouts,
 * saves that choice under Constant.genderKey, and moves on to VideoCallMainActivity. Both click
 * listeners change the same four image views and write the same key, so the last tap wins. Nothing
 * is read back from storage on creation, so the images start as the layout defines them even when
 * a gender was saved before.
 */
package com.calleria.hdvideocalls.livetalk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.greedygame.core.adview.GGAdview;

public class Gender_Activity extends AppCompatActivity implements d.e.b.i.i.a_2 {
    public AdView adView;
    public RelativeLayout maleLayout, femaleLayout;
    public ImageView maleUnselected, maleSelected, femaleUnselected, femaleSelected;
    public TextView header;

    public Button continueButton;

    @Override
    public void onBackPressed() {
        // Ends this screen directly through super.finish() instead of the default back handling.
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        // Both banners start loading as soon as the screen is built: the GreedyGame view receives
        // this activity, and the AdMob view receives a plain request.
        GGAdview ggAdView = findViewById(R.id.ggAdView);
        ggAdView.loadAd(this);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        maleLayout = findViewById(R.id.male_layout);
        femaleLayout = findViewById(R.id.female_layout);
        maleUnselected = findViewById(R.id.male_unselected);
        maleSelected = findViewById(R.id.male_selected);
        femaleUnselected = findViewById(R.id.female_unselected);
        femaleSelected = findViewById(R.id.female_selected);
        continueButton = findViewById(R.id.con);

        header = findViewById(R.id.header);

        // Each tap shows one selected image and the other unselected one, so at most one side
        // appears selected at a time, and stores that side as the gender (1 male, 2 female).
        maleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maleSelected.setVisibility(View.VISIBLE);
                maleUnselected.setVisibility(View.GONE);
                femaleUnselected.setVisibility(View.VISIBLE);
                femaleSelected.setVisibility(View.GONE);
                // Constant has no gender getter, so any reader must open genderKey in the same
                // file itself.
                getSharedPreferences(Constant.prefFileName, MODE_PRIVATE).edit().putInt(Constant.genderKey, 1).apply();
            }
        });


        femaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maleSelected.setVisibility(View.GONE);
                maleUnselected.setVisibility(View.VISIBLE);
                femaleUnselected.setVisibility(View.GONE);
                femaleSelected.setVisibility(View.VISIBLE);
                getSharedPreferences(Constant.prefFileName, MODE_PRIVATE).edit().putInt(Constant.genderKey, 2).apply();
            }
        });


        // Continue opens VideoCallMainActivity whether or not either side was tapped; with
        // neither tapped the stored gender stays.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Gender_Activity.this, VideoCallMainActivity.class);

                startActivity(intent);
            }
        });


    }


    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy(), which relies on onCreate having set
        // adView.
        adView.destroy();
        super.onDestroy();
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
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void t() {

    }

    @Override
    public void onAdLoadFailed(d.e.b.i.j.a_2 error) {

    }
}
