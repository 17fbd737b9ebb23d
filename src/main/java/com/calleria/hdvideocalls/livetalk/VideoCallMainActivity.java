/*
 * Shows the stored user name, loads six GreedyGame banners and one AdMob banner, and preloads one
 * AdMob interstitial and eleven GreedyGame interstitials, all in onCreate. Its 26 VideoCall
 * handlers then either show an interstitial or start Letsgo_Activity. VideoCall0, VideoCall2,
 * VideoCall4 and VideoCall6 use ggInterstitialAd through ggInterstitialAd3 behind a one-second
 * delay. The other 22 handlers share the single AdMob interstitial. Every handler falls back to
 * Letsgo_Activity at once when its ad reports not loaded, and the handlers read fields that only
 * onCreate assigns. A first-run terms dialog, an EasyPermissions result relay and empty interface
 * callbacks complete the class.
 */
package com.calleria.hdvideocalls.livetalk;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.greedygame.core.adview.GGAdview;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

import app.shared.code.util.SharedUtils;
import app.ui.listeners.MainVideoAdListener;
import app.ui.listeners.MainInterstitialAdListener;
import app.ui.listeners.MainAdClosedListener;
import app.ui.listeners.ExitDialogClickListener;
import app.ui.listeners.InstallReferrerListener;
import app.ui.listeners.MainActivityAdListener;
import app.ui.listeners.MainAdListener1;
import app.ui.listeners.MainAdListener2;
import app.ui.listeners.MainAdListener3;
import app.ui.listeners.MainAdListener4;
import app.ui.listeners.MainAdListener5;
import app.ui.listeners.MainAdListener6;
import app.ui.listeners.MainAdListener7;
import app.ui.listeners.MainAdListener8;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * It implements d.e.b.i.i.a_2, whose methods close the class, and the activity itself is the
 * argument passed to each GGAdview.loadAd call in onCreate.
 */
public class VideoCallMainActivity extends AppCompatActivity implements d.e.b.i.i.a_2
{
    /**
     * A single AdMob interstitial read by 22 of the 26 VideoCall handlers; onCreate creates it,
     * sets its unit id and loads it once, so all of those handlers draw on the same loaded ad.
     */
    public InterstitialAd admobInterstitial;
    /**
     * Eleven GreedyGame interstitials, each bound in onCreate to its own unit string (sdx_full for
     * the first, sdx_fullN for ggInterstitialAdN) and to its own listener instance.
     */
    public GGInterstitialAd ggInterstitialAd,ggInterstitialAd1,ggInterstitialAd2,ggInterstitialAd3,ggInterstitialAd4,ggInterstitialAd5,ggInterstitialAd6,
            ggInterstitialAd7,ggInterstitialAd8,ggInterstitialAd9,ggInterstitialAd10;
    public TextView waitingMessage;
    public TextView displayName;
    public AdView adView;
    public ImageView genderImage, moreOptionImage;
    public RelativeLayout genderLayout;
    /**
     * Back ends the activity through finish() instead of the default back handling.
     */
    @Override
    public void onBackPressed()
    {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // supportRequestWindowFeature must run before setContentView, because AppCompat throws once
        // content has been added to the window.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView (R.layout.main_activity);
        moreOptionImage = findViewById (R.id.imgMoreOption);
        genderImage = findViewById (R.id.imgGenderType);
        displayName = findViewById (R.id.txtDisplayName);
        genderLayout = findViewById (R.id.linGender);
        waitingMessage = findViewById (R.id.txtWaitingMessage);
        // The name is read once here, so a change made elsewhere while this activity is alive
        // shows only after onCreate runs again.
        String name = Constant.getUserName (this);
        displayName.setText (name);
        // The referrer listener is registered only when the network is up and the referrer was not
        // loaded.
        if (Constant.isNetworkAvailable (this) && !Constant.isLoaded (this))
        {
            d.a.a.a.a_2.b (this).a ().c (new InstallReferrerListener (this));
        }
        // The ad unit id is set before loadAd receives the interstitial, and the listener is
        // attached afterwards.
        admobInterstitial = new InterstitialAd (this);
        admobInterstitial.setAdUnitId (getString (R.string.admob_fullscreen));
        SharedUtils.loadAd(admobInterstitial);
        admobInterstitial.setAdListener (new MainAdClosedListener (this));
        // One local is reused for six banner slots, ggAdView through ggAdView5; each id must exist
        // in main_activity, since findViewById would return null and the loadAd call would throw a
        // NullPointerException.
        GGAdview ggAdView = findViewById (R.id.ggAdView);
        ggAdView.loadAd (this);
        ggAdView = findViewById (R.id.ggAdView1);
        ggAdView.loadAd (this);
        ggAdView = findViewById (R.id.ggAdView2);
        ggAdView.loadAd (this);
        ggAdView = findViewById (R.id.ggAdView3);
        ggAdView.loadAd (this);
        ggAdView = findViewById (R.id.ggAdView4);
        ggAdView.loadAd (this);
        ggAdView = findViewById (R.id.ggAdView5);
        ggAdView.loadAd (this);
        // Each GreedyGame interstitial gets its own ad unit string and its own listener. The
        // listener is attached with setListener before loadAd is called on the same object, so it is
        // already in place for anything loadAd triggers.
        ggInterstitialAd = new GGInterstitialAd (this, getString (R.string.sdx_full));
        ggInterstitialAd.setListener (new MainActivityAdListener (this));
        ggInterstitialAd.loadAd ();
        ggInterstitialAd1 = new GGInterstitialAd (this, getString (R.string.sdx_full1));
        ggInterstitialAd1.setListener (new MainAdListener1 (this));
        ggInterstitialAd1.loadAd ();
        ggInterstitialAd2 = new GGInterstitialAd (this, getString (R.string.sdx_full2));
        ggInterstitialAd2.setListener (new MainAdListener2 (this));
        ggInterstitialAd2.loadAd ();
        ggInterstitialAd3 = new GGInterstitialAd (this, getString (R.string.sdx_full3));
        ggInterstitialAd3.setListener (new MainAdListener3 (this));
        ggInterstitialAd3.loadAd ();
        ggInterstitialAd4 = new GGInterstitialAd (this, getString (R.string.sdx_full4));
        ggInterstitialAd4.setListener (new MainAdListener4 (this));
        ggInterstitialAd4.loadAd ();
        ggInterstitialAd5 = new GGInterstitialAd (this, getString (R.string.sdx_full5));
        ggInterstitialAd5.setListener (new MainAdListener5 (this));
        ggInterstitialAd5.loadAd ();
        ggInterstitialAd6 = new GGInterstitialAd (this, getString (R.string.sdx_full6));
        ggInterstitialAd6.setListener (new MainAdListener6 (this));
        ggInterstitialAd6.loadAd ();
        ggInterstitialAd7 = new GGInterstitialAd (this, getString (R.string.sdx_full7));
        ggInterstitialAd7.setListener (new MainAdListener7 (this));
        ggInterstitialAd7.loadAd ();
        ggInterstitialAd8 = new GGInterstitialAd (this, getString (R.string.sdx_full8));
        ggInterstitialAd8.setListener (new MainAdListener8 (this));
        ggInterstitialAd8.loadAd ();
        ggInterstitialAd9 = new GGInterstitialAd (this, getString (R.string.sdx_full9));
        ggInterstitialAd9.setListener (new MainVideoAdListener (this));
        ggInterstitialAd9.loadAd ();
        ggInterstitialAd10 = new GGInterstitialAd (this, getString (R.string.sdx_full10));
        ggInterstitialAd10.setListener (new MainInterstitialAdListener (this));
        ggInterstitialAd10.loadAd ();
        // The banner gets a plain AdRequest with no extras; onDestroy calls adView.destroy, which
        // relies on this lookup having found the view.
        adView = findViewById (R.id.adView);
        AdRequest adRequest = new AdRequest.Builder ().build ();
        adView.loadAd (adRequest);
        // Setting a click listener makes genderLayout clickable, so taps on it are consumed here
        // and trigger nothing.
        genderLayout.setOnClickListener (new View.OnClickListener ()
        {
            @Override
            public void onClick(View view)
            {
            }
        });
        // The stored first-run flag decides whether the terms dialog appears.
        if (Constant.isFirstRun (this))
        {
            // A new dialog is built every time onCreate runs while isFirstRun returns true,
            // including when the activity is recreated.
            final Dialog termsDialog = new Dialog (this);
            // The title feature is requested before setContentView for the same reason as the
            // activity's own request at the top of onCreate.
            termsDialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
            termsDialog.setContentView (R.layout.term_dialog);
            // Because it is cancelable, back also dismisses the dialog without going through
            // btn_exit and its ExitDialogClickListener.
            termsDialog.setCancelable (true);
            // The transparent window background removes the default dialog backdrop, so only what
            // term_dialog draws is visible.
            termsDialog.getWindow ().setBackgroundDrawable (new ColorDrawable (Color.TRANSPARENT));
            Button btnExit = termsDialog.findViewById (R.id.btn_exit);
            // The listener receives both this activity and this dialog instance.
            btnExit.setOnClickListener (new ExitDialogClickListener (this, termsDialog));
            termsDialog.show ();
        }
    }

    /**
     * Routes through ggInterstitialAd. With an ad loaded, J1 runs on this activity at once, then
     * show() and v0 run one second later, and this branch starts no activity itself. Otherwise
     * Letsgo_Activity opens straight away. Unlike the AdMob handlers there is no null check, so it
     * relies on onCreate having created ggInterstitialAd.
     */
    public void VideoCall0(View view)
    {
        if (ggInterstitialAd.isAdLoaded ())
        {
            d.d.b.d.e0.h_2.J1 (this);
            // new Handler() binds to the Looper of the calling thread, so the Runnable runs 1000
            // ms later on the thread that called VideoCall0; that thread must have a Looper or the
            // constructor throws.
            Handler handler = new Handler ();
            handler.postDelayed (new Runnable ()
            {
                @Override
                public void run ()
                {
                    // Inside the Runnable, show() comes before v0, so v0 runs a full second after
                    // J1 and after the ad has been asked to appear.
                    ggInterstitialAd.show ();
                    d.d.b.d.e0.h_2.v0 (VideoCallMainActivity.this);
                }
            }, 1000);
        }
        else
        {
            // When isAdLoaded reports false, the user goes straight to the Letsgo_Activity path with
            // no delay and no ad.
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    /**
     * The shared AdMob path, identical in VideoCall1, 3, 5 and 7 through 25: show the interstitial
     * when loaded, else open Letsgo_Activity; after show() this method starts nothing further. The
     * null check covers a call made before onCreate assigns the field.
     */
    public void VideoCall1(View view)
    {
        // An AdMob InterstitialAd can be shown once per load, so after one of these handlers shows
        // it, isLoaded stays false and every handler falls back to Letsgo_Activity until the ad is
        // loaded again.
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    /**
     * Example: if VideoCall1 shows the ad and VideoCall10 is called next with no reload in
     * between, VideoCall10 takes the else branch and opens Letsgo_Activity.
     */
    public void VideoCall10(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall11(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall12(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall13(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall14(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall15(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall16(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall17(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall18(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall19(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    /**
     * Same delayed flow as VideoCall0, bound to ggInterstitialAd1, which onCreate loads with
     * sdx_full1 and a MainAdListener1.
     */
    public void VideoCall2(View view)
    {
        if (ggInterstitialAd1.isAdLoaded ())
        {
            d.d.b.d.e0.h_2.J1 (this);
            Handler handler = new Handler ();
            handler.postDelayed (new Runnable ()
            {
                @Override
                public void run ()
                {
                    ggInterstitialAd1.show ();
                    d.d.b.d.e0.h_2.v0 (VideoCallMainActivity.this);
                }
            }, 1000);
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall20(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall21(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall22(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall23(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall24(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall25(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    /**
     * VideoCall3 sits between the GreedyGame handlers VideoCall2 and VideoCall4 but takes the
     * AdMob path like VideoCall1.
     */
    public void VideoCall3(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    /**
     * Same delayed flow as VideoCall0, bound to ggInterstitialAd2 with unit sdx_full2 and a
     * MainAdListener2.
     */
    public void VideoCall4(View view)
    {
        if (ggInterstitialAd2.isAdLoaded ())
        {
            d.d.b.d.e0.h_2.J1 (this);
            Handler handler = new Handler ();
            handler.postDelayed (new Runnable ()
            {
                @Override
                public void run ()
                {
                    ggInterstitialAd2.show ();
                    d.d.b.d.e0.h_2.v0 (VideoCallMainActivity.this);
                }
            }, 1000);
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall5(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    /**
     * Same delayed flow as VideoCall0, bound to ggInterstitialAd3 with unit sdx_full3 and a
     * MainAdListener3; it is the highest-numbered handler that uses a GreedyGame interstitial.
     */
    public void VideoCall6(View view)
    {
        if (ggInterstitialAd3.isAdLoaded ())
        {
            d.d.b.d.e0.h_2.J1 (this);
            Handler handler = new Handler ();
            handler.postDelayed (new Runnable ()
            {
                @Override
                public void run ()
                {
                    ggInterstitialAd3.show ();
                    d.d.b.d.e0.h_2.v0 (VideoCallMainActivity.this);
                }
            }, 1000);
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall7(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall8(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    public void VideoCall9(View view)
    {
        if (admobInterstitial != null && admobInterstitial.isLoaded ())
        {
            admobInterstitial.show ();
        }
        else
        {
            startActivity (new Intent (this, Letsgo_Activity.class));
        }
    }

    /**
     * The banner is destroyed before super.onDestroy runs; adView is non-null here only if the
     * R.id.adView lookup in onCreate found the view.
     */
    @Override
    public void onDestroy()
    {
        adView.destroy ();
        super.onDestroy ();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Results go to super first, then to EasyPermissions with this activity as the receiver.
        super.onRequestPermissionsResult (requestCode, permissions,
                grantResults);
        // EasyPermissions then looks on this activity for PermissionCallbacks and for methods
        // annotated @AfterPermissionGranted with the same request code.
        EasyPermissions.onRequestPermissionsResult (requestCode, permissions, grantResults, this);

    }

    /**
     * o, k, t, onAdLoadFailed and onAdLoaded satisfy d.e.b.i.i.a_2; each body is empty, so none of
     * these calls changes any field or view of this activity.
     */
    @Override
    public void o()
    {
    }

    @Override
    public void k()
    {
    }

    @Override
    public void onAdLoadFailed(d.e.b.i.j.a_2 error)
    {
    }

    @Override
    public void t()
    {
    }

    @Override
    public void onAdLoaded()
    {
    }
}
