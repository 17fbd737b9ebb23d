/*
 * Process-wide setup that runs once at start. It publishes the application instance statically and
 * loads the emoji asset names into Constant.emojiNames. It then starts the app-open ad manager,
 * the mobile and audience ad SDKs, and the f2 calls at the end.
 */
package com.calleria.hdvideocalls.livetalk;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.calleria.hdvideocalls.livetalk.adsviewholder.AppOpenManager;

import d.h.f2;

import java.io.IOException;
import java.util.Collections;
import java.util.Random;

public class MyApplication extends MultiDexApplication {

    public static MyApplication instance;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install loads the secondary dex files before code in them runs; on platforms
        // with native multidex it does nothing.
        MultiDex.install(this);
    }
    public Random random;
    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before anything else, so everything started below can already reach
        // the application through it.
        instance = this;
        // Constant.emojiNames holds the file names under assets/emojis; it is filled once per process.
        if (Constant.emojiNames.isEmpty()) {
            // If listing the assets throws, the trace is printed and the list stays empty for the
            // rest of the process.
            try {
                Collections.addAll(Constant.emojiNames, getAssets().list("emojis"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        random = new Random();
        random.nextInt(2);
        new AppOpenManager(this);
        // The completion callback is empty, so nothing waits for the ad SDK to finish
        // initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AudienceNetworkAds.initialize(this);
        f2.G(f2.p.VERBOSE, f2.p.NONE);

        // Push notification setup.
        f2.g_2 pushBuilder = f2.J(this);
        pushBuilder.a(f2.s.Notification);
        pushBuilder.c(true);
        pushBuilder.b();
    }
}
