/*
 * Walks the entry screens under Robolectric. The splash leads to the start screen with its terms
 * dialog, then to the name screen, the gender choice and the call list, and settings are reached
 * from the start screen. Each step pops the next started Intent, checks its target class and
 * builds the next activity from that same Intent, so extras such as isEdit arrive as they would in
 * the app. Stored choices are read back through Constant or the preferences file. MobileAds.noFill
 * is reset after each test because it is static.
 */
package com.calleria.hdvideocalls.livetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Start, name, gender and settings screens, each opened from the Intent the previous screen started. */
@RunWith(RobolectricTestRunner.class)
public class EntryScreensTest {
    /**
     * The expected store page, used both in the share text and by the rate dialog.
     */
    private static final String STORE =
            "https://play.google.com/store/apps/details?id=com.calleria.hdvideocalls.livetalk";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void fill() {
        MobileAds.noFill = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity activity) {
        // Each call consumes one started Intent; null means nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails unless the Intent targets the given class. It then sets up that activity with the
        // Intent, so its extras are visible from onCreate on.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Which gender images show: male selected, male unselected, female selected, female unselected. */
    private static String sides(Activity a) {
        // For example, "-+-+" means neither side is selected and "+--+" means male is selected.
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.male_selected, R.id.male_unselected, R.id.female_selected, R.id.female_unselected}) {
            s.append(a.findViewById(id).getVisibility() == View.VISIBLE ? '+' : '-');
        }
        return s.toString();
    }

    private Settings_Activity settings() {
        // Reaches settings the way a user does, through the start screen's settings icon.
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        click(start, R.id.imgSettings);
        return open(Settings_Activity.class, next(start));
    }

    @Test
    public void firstRunGoesFromTermsThroughNameAfterAdToGender() {
        Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // 3000 ms is the splash delay, after which Start_Activity is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Start_Activity start = open(Start_Activity.class, next(splash));
        Dialog terms = start.termsDialog;
        assertTrue(terms.isShowing());
        // With only the terms box checked, accepting shows a toast and keeps the dialog open; both
        // boxes are needed.
        terms.findViewById(R.id.chkTerms).performClick();
        terms.findViewById(R.id.btnAccept).performClick();
        assertEquals("Accept both condition !", ShadowToast.getTextOfLatestToast());
        assertTrue(terms.isShowing());
        terms.findViewById(R.id.chkPrivacy).performClick();
        terms.findViewById(R.id.btnAccept).performClick();
        assertFalse(terms.isShowing());

        click(start, R.id.btnStart);
        Intent toName = next(start);
        // No name is stored yet, so the name screen opens with isEdit false.
        assertFalse(toName.getBooleanExtra("isEdit", true));
        Information_Activity info = open(Information_Activity.class, toName);
        idle();
        EditText name = info.findViewById(R.id.edit_name);
        assertEquals("", name.getText().toString());
        // A name of only spaces is rejected with an error on the field and no navigation.
        name.setText("   ");
        click(info, R.id.txtSubmit);
        assertEquals("Enter display name", name.getError().toString());
        assertNull(next(info));
        // The surrounding spaces are trimmed before the name is saved.
        name.setText("  Ann  ");
        click(info, R.id.txtSubmit);
        assertNull(next(info)); // the loaded interstitial shows first
        idle();
        assertEquals("Ann", Constant.getUserName(app));
        assertTrue(info.interstitialAd.isLoaded()); // reloaded for the next time

        Gender_Activity gender = open(Gender_Activity.class, next(info));
        // At first no side is selected. Each click shows that side selected and the other side
        // unselected.
        assertEquals("-+-+", sides(gender));
        click(gender, R.id.male_layout);
        assertEquals("+--+", sides(gender));
        click(gender, R.id.female_layout);
        assertEquals("-++-", sides(gender));
        click(gender, R.id.con);
        // Continuing with female selected stores 2. The default of 1 in the read makes a missing
        // value fail the check.
        assertEquals(2, app.getSharedPreferences(Constant.prefFileName, 0).getInt(Constant.genderKey, 1));
        assertEquals(VideoCallMainActivity.class.getName(), next(gender).getComponent().getClassName());
    }

    @Test
    public void storedNameIsPrefilledAndSavedTrimmedWhenNoAd() {
        Constant.setUserName(app, "Ann");
        // With a stored name and no ad, every step happens during its click.
        MobileAds.noFill = true;
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        // The close button also dismisses the terms dialog.
        start.termsDialog.findViewById(R.id.btnClose).performClick();
        assertFalse(start.termsDialog.isShowing());
        click(start, R.id.btnStart);
        Intent toName = next(start);
        // isEdit is true because a name is stored, and the field is prefilled with it.
        assertTrue(toName.getBooleanExtra("isEdit", false));
        Information_Activity info = open(Information_Activity.class, toName);
        idle();
        EditText name = info.findViewById(R.id.edit_name);
        assertEquals("Ann", name.getText().toString());
        name.setText(" Bob ");
        click(info, R.id.txtSubmit);
        assertEquals("Bob", Constant.getUserName(app));
        // Without an ad, the name is saved and Gender_Activity starts at once.
        assertEquals(Gender_Activity.class.getName(), next(info).getComponent().getClassName());
    }

    @Test
    public void settingsStoreSpeakerModeAndEmojiCount() {
        Settings_Activity s = settings();
        assertEquals("2.0.17", ((TextView) s.findViewById(R.id.version)).getText().toString());
        CheckBox speaker = s.findViewById(R.id.chkIsSpeakerOn);
        assertTrue(speaker.isChecked()); // on until set, and opening stores nothing
        assertFalse(app.getSharedPreferences(Constant.prefFileName, 0).contains(Constant.audioModeKey));
        // Unchecking the box stores audio mode as false.
        speaker.performClick();
        assertFalse(Constant.isAudioMode(app));

        Spinner count = s.findViewById(R.id.spinnerCounter);
        // The spinner has 10 entries with "5" selected by default. Position 7 holds "8", which the
        // selection listener stores once idle() runs it.
        assertEquals(10, count.getCount());
        assertEquals("5", count.getSelectedItem());
        count.setSelection(7);
        idle();
        assertEquals(8, Constant.getEmojiCount(app));
        click(s, R.id.imgBack);
        assertTrue(s.isFinishing());

        // A fresh settings screen shows the stored values.
        Settings_Activity again = settings();
        assertEquals("8", ((Spinner) again.findViewById(R.id.spinnerCounter)).getSelectedItem());
        CheckBox shown = again.findViewById(R.id.chkIsSpeakerOn);
        assertFalse(shown.isChecked());
        shown.performClick();
        assertTrue(Constant.isAudioMode(app));
        // Checking the box stores true, and another settings screen then shows it checked.
        assertTrue(((CheckBox) settings().findViewById(R.id.chkIsSpeakerOn)).isChecked());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void settingsShowPrivacyShareAndRate() {
        Settings_Activity s = settings();
        click(s, R.id.privacy);
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertEquals("Privacy Policy", ((TextView) privacy.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The privacy dialog cannot be cancelled.
        assertFalse(shadowOf(privacy).isCancelable());
        // The dialog's custom view holds a WebView as its first child, loaded with the address
        // from Constant.
        WebView page = (WebView) ((ViewGroup) privacy.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals(Constant.getPrivacyPolicyUrl(), shadowOf(page).getLastLoadedUrl());

        click(s, R.id.share);
        assertNull(next(s)); // nothing on the device takes it
        // Registering one activity for a text/plain ACTION_SEND lets the next share click start
        // it.
        ResolveInfo taker = new ResolveInfo();
        taker.activityInfo = new ActivityInfo();
        taker.activityInfo.packageName = "some.messenger";
        taker.activityInfo.name = "some.messenger.Share";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), taker);
        click(s, R.id.share);
        Intent shared = next(s);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());
        // The share text is the app name, a fixed phrase and the store address.
        assertEquals(app.getString(R.string.app_name) + " app install from this link " + STORE, shared.getStringExtra(Intent.EXTRA_TEXT));

        click(s, R.id.rate);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate App", ((TextView) rate.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("No, thanks", rate.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Later", rate.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        // The positive button opens the store page with ACTION_VIEW once the looper runs.
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = next(s);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }
}
