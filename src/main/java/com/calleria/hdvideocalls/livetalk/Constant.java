/*
 * Holds process-wide static state and helpers shared by the app's screens: session fields such as
 * the token and registration model, native lookups for server and policy URLs, and typed getters
 * and setters over the one private preferences file named by prefFileName. Screens that use that
 * file directly, such as the gender and name screens, must use the same key strings defined here.
 * The dialog helpers build and show an alert at once on the caller's context, so that context must
 * be able to host a window.
 */
package com.calleria.hdvideocalls.livetalk;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.calleria.hdvideocalls.livetalk.retromodel.RegisterModel;

import java.util.ArrayList;
import java.util.Random;

public class Constant {
    /**
     * As plain statics these session fields hold their values only for the life of the process.
     */
    public static boolean isRegistered = false;
    public static String token = null;
    public static String deviceId = null;
    public static String countryCode = null;
    public static RegisterModel registerModel = null;

    public static String baseUrl;
    public static String appName = "LiveTalk";
    /**
     * Implemented in the native library loaded below; the static initializer runs before any
     * static method of this class executes, so the library is present whenever these are called.
     */
    public static native String getSocketUrl();

    public static native String baseAppUrl();

    static {
        System.loadLibrary("native-lib");
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(MyApplication.instance.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /*
    Check if intent resolves to an Activity from package manager
     */
    public static boolean isIntentResolvable(Intent intent, Context ctx) {
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, the same set
        // an implicit startActivity call can reach.
        return ctx.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }


    // check network connection
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, which gives false; a network that is still
        // connecting already counts as available.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static String prefFileName = "PREF_VIDEO";
    public static String firstRunKey = "is_first";
    public static String nameKey = "name";
    public static String genderKey = "gender";
    public static String isLoadedKey = "isLoaded";
    public static String emojiCountKey = "emji_count";
    public static String audioModeKey = "audio_mode";

    /**
     * These getters use the given context with no null fallback, unlike the setters; the defaults
     * when nothing is stored are emoji count 5, first run true, loaded false and audio mode true.
     */
    public static int getEmojiCount(Context context){
        return context.getSharedPreferences(prefFileName,
                Context.MODE_PRIVATE).getInt(emojiCountKey, 5);
    }

    public static boolean isFirstRun(Context context) {
        return context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).getBoolean(firstRunKey, true);
    }

    public static void setFirstRun(Context context, boolean isFirstRun){
        // A null context falls back to the application instance; apply() writes to disk in the
        // background, but a read right after already sees the new value.
        context = (context == null) ? MyApplication.instance : context;
        context.getSharedPreferences(prefFileName,
                Context.MODE_PRIVATE).edit().putBoolean(firstRunKey, isFirstRun).apply();
    }

    public static boolean isLoaded(Context context) {
        return context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).getBoolean(isLoadedKey, false);
    }

    public static void setLoaded(Context context, boolean isLoaded){
        context = (context == null) ? MyApplication.instance : context;
        context.getSharedPreferences(prefFileName,
                Context.MODE_PRIVATE).edit().putBoolean(isLoadedKey, isLoaded).apply();
    }

    public static boolean isAudioMode(Context context){
        return context.getSharedPreferences(prefFileName,
                Context.MODE_PRIVATE).getBoolean(audioModeKey, true);
    }

    /**
     * The positive button opens this package's store listing with ACTION_VIEW; the other two
     * buttons have no action of their own, so they only close the dialog.
     */
    public static void showRateDialog(final Context context){
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String rate = context.getResources().getString(R.string.menu_rate_app);
        builder.setTitle(rate);
        String description = context.getResources().getString(R.string.rate_description);
        builder.setMessage(description);
        builder.setPositiveButton(context.getResources().getString(R.string.rat_click),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String appUrl = "https://play.google.com/store/apps/details?id=" +
                                context.getPackageName();
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
                    }
                });

        builder.setNegativeButton(context.getResources().getString(R.string.nothanks_click),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int
                            id) {
                        // ignored
                    }
                });

        builder.setNeutralButton(context.getResources().getString(R.string.later_click),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int
                            id) {
                        // ignored
                    }
                });
        builder.show();
    }


    public static void showPrivacyPolicy(Context context){
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Privacy Policy");
        // Because the dialog is not cancelable, back presses and outside taps leave it open, and
        // only Agree closes it.
        builder.setCancelable(false);

        WebView wv = new WebView(context);
        wv.loadUrl(getPrivacyPolicyUrl());

        // Both overloads send a followed link back into the same view and return false, so links
        // stay inside the dialog; the request overload serves API 24 and up, and the string
        // overload serves older versions.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return false;
            }
        });

        builder.setView(wv);
        builder.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public static native String getPrivacyPolicyUrl();

    public static void setAudioMode(Context context, boolean isAudioMode){
        context = (context == null) ? MyApplication.instance : context;
        context.getSharedPreferences(prefFileName,
                Context.MODE_PRIVATE).edit().putBoolean(audioModeKey, isAudioMode).apply();
    }

    public static void setEmojiCount(Context context, int count){
        context = (context == null) ? MyApplication.instance : context;
        context.getSharedPreferences(prefFileName,
                Context.MODE_PRIVATE).edit().putInt(emojiCountKey, count).apply();
    }

    public static void setUserName(Context context, String name){
        context = (context == null) ? MyApplication.instance : context;
        context.getSharedPreferences(prefFileName,
                Context.MODE_PRIVATE).edit().putString(nameKey, name).apply();
    }

    /**
     * Falls back to the application instance on a null context and returns "No Name" when no name
     * was saved.
     */
    public static String getUserName(Context context) {
        String defaultString = "No Name";
        context = (context == null) ? MyApplication.instance : context;
        return context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).getString(nameKey, defaultString);
    }

    /**
     * Result lies in [min, max): for min 2 and max 5, nextInt(3) gives 0 to 2, and adding min
     * gives 2, 3 or 4; max must exceed min, or nextInt throws IllegalArgumentException.
     */
    public static int randomInt(int min, int max) {
        Random random = new Random();
        return random.nextInt((max - min)) + min;
    }

    public static int startMode = 1;

    public static ArrayList<String> emojiNames = new ArrayList<>();
}
