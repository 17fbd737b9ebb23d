/*
 * Sets up a registerUser request from the stored user name and the Constant.getAndroidId value,
 * preloads one AdMob interstitial and two banners, and then waits on the start button. A tap shows
 * the interstitial when it is loaded, or else calls startConnect, which runs connect. connect
 * opens LiveVideoCallActivity when CAMERA and RECORD_AUDIO are both held, and otherwise asks for
 * them under request code 111, through a rationale dialog when either permission calls for one.
 * Results come back through onRequestPermissionsResult to EasyPermissions, which runs connect
 * again through its @AfterPermissionGranted(111) annotation once both are granted.
 */
package com.calleria.hdvideocalls.livetalk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.greedygame.core.adview.GGAdview;

import app.shared.code.util.SharedUtils;
import app.ui.listeners.VideoStartAdListener;
import app.ui.listeners.StartInstallReferrerListener;
import app.ui.listeners.StartRegisterCallback;

import network.api.ApiService;
import network.api.RetrofitClient;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

public class VideoCallStartActivity extends AppCompatActivity implements d.e.b.i.i.a_2
{
    public Button startButton;
    public InterstitialAd admobInterstitial;
    public AdView adView;
    public TextView displayName;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_video_call__start_);
        // The proxy is created and the registerUser request set up on every onCreate, including
        // recreations, with a new StartRegisterCallback each time.
        ApiService apiService = RetrofitClient.getRetrofit().b(ApiService.class);
        apiService.registerUser (Constant.getUserName (this), Constant.getAndroidId()).M(new StartRegisterCallback (this));
        // Same condition as on the main screen: the referrer listener is registered only with a
        // network and while isLoaded returns false.
        if (Constant.isNetworkAvailable (this) && !Constant.isLoaded (this))
        {
            d.a.a.a.a_2.b (this).a ().c (new StartInstallReferrerListener (this));
        }
        // Unit id, then load through SharedUtils, then VideoStartAdListener, the same order as the
        // main screen's interstitial.
        admobInterstitial = new InterstitialAd (this);
        admobInterstitial.setAdUnitId(getString(R.string.admob_fullscreen));
        SharedUtils.loadAd(admobInterstitial);
        admobInterstitial.setAdListener(new  VideoStartAdListener(this));
        String name = Constant.getUserName (this);
        displayName = findViewById (R.id.txtDisplayName);
        displayName.setText (name);
        GGAdview ggAdView = findViewById (R.id.ggAdView);
        ggAdView.loadAd (this);
        adView = findViewById (R.id.adView);
        AdRequest adRequest = new AdRequest.Builder ().build ();
        adView.loadAd (adRequest);
        startButton = findViewById (R.id.start);
        startButton.setOnClickListener (new View.OnClickListener ()
        {
            @Override
            public void onClick(View view)
            {
                // When the interstitial is shown, this tap does not reach startConnect; only the
                // not-loaded case calls it here.
                if (admobInterstitial != null && admobInterstitial.isLoaded ())
                {
                    admobInterstitial.show ();
                }
                else
                {
                    startConnect (VideoCallStartActivity.this );
                }
            }
        });
    }

    /**
     * A public static entry point, so code outside this class can run the private connect.
     */
    public static void startConnect(@NonNull VideoCallStartActivity videoCallStartActivity)
    {
        videoCallStartActivity.connect ();
    }

    /**
     * The 111 on this annotation must match the request code used below, since EasyPermissions
     * reruns this method only for fully granted results under that code.
     */
    @AfterPermissionGranted(111)
    private void connect()
    {
        String[] perms = {Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO};
        // Both CAMERA and RECORD_AUDIO must be held to open LiveVideoCallActivity; a single
        // missing one sends control to the request path.
        if (EasyPermissions.hasPermissions (this, perms))
        {
            startActivity (new Intent (this, LiveVideoCallActivity.class));
        }
        else
        {
            PermissionHelper<? extends Activity> permissionHelper = PermissionHelper.newInstance (this);
            String positiveText = permissionHelper
                    .getContext ()
                    .getString (android.R.string.ok);
            String negativeText = permissionHelper
                    .getContext ()
                    .getString (android.R.string.cancel);
            String[] requested = perms.clone ();
            boolean granted = EasyPermissions.hasPermissions (permissionHelper.getContext (), requested.clone ());
            if (!granted)
            {
                String[] toRequest = requested.clone ();
                // Show a rationale if any of the permissions asks for one
                boolean showRationale = false;
                for (String perm : toRequest)
                {
                    if (permissionHelper.shouldShowRequestPermissionRationale (perm))
                    {
                        showRationale = true;
                        break;
                    }
                }
                // With a rationale, EasyPermissions first shows the fixed message with the
                // platform ok and cancel labels and theme -1. In both branches return ends
                // connect, and the outcome arrives later in onRequestPermissionsResult.
                if (showRationale)
                {
                    permissionHelper.showRequestPermissionRationale ("Need some permissions", positiveText, negativeText, -1, 111, toRequest);
                    return;
                }
                permissionHelper.directRequestPermissions (111, toRequest);
                return;
            }
            // Already granted: report every permission as granted
            Object host = permissionHelper.getHost ();
            String[] grantedPerms = requested.clone ();
            // For the two permissions this gives {PERMISSION_GRANTED, PERMISSION_GRANTED},
            // reported under code 111 just like a real result.
            int[] results = new int[grantedPerms.length];
            for (int i = 0; i < grantedPerms.length; i++)
            {
                results[i] = PackageManager.PERMISSION_GRANTED;
            }
            EasyPermissions.onRequestPermissionsResult (111, grantedPerms, results, host);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult (requestCode, permissions, grantResults);
        // Forwarding here is what lets EasyPermissions call connect again through
        // @AfterPermissionGranted(111) once both permissions are granted.
        EasyPermissions.onRequestPermissionsResult (requestCode, permissions, grantResults, this);
    }

    /**
     * Back closes this screen through finish() rather than the default back handling.
     */
    @Override
    public void onBackPressed()
    {
        super.finish();
    }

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
