/*
 * Tests the demo video screen with Robolectric by opening LocalVideoActivity with or without a
 * video_link extra, running the main looper, and checking its views, timer, media player and ad.
 * Before each test the shadow media player is told that the URL is a 5000 ms media that prepares
 * at once, so playback and its end are simulated and nothing is downloaded. After each test the
 * shared MobileAds.noFill flag is cleared. The last test lays out a hand-built PercentFrameLayout
 * and checks where its children land.
 */
package com.calleria.hdvideocalls.livetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import com.otaliastudios.cameraview.controls.Facing;

/** The demo video screen (LocalVideoActivity) through its views, and PercentFrameLayout. */
@RunWith(RobolectricTestRunner.class)
public class LocalVideoActivityTest {
    /**
     * Only known to ShadowMediaPlayer through the setup below; nothing listens on this port.
     */
    private static final String URL = "http://127.0.0.1:18080/demo.mp4";

    @Before
    public void video() {
        // Duration 5000 ms with no preparation delay; the screen closing at about 5 s in
        // disconnectWithoutAdOrVideoEndReleasesAndCloses rests on this duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    @After
    public void fill() {
        MobileAds.noFill = false;
    }

    /**
     * A null link leaves out the extra entirely, while "" passes an empty one; setup() runs the
     * screen through resume.
     */
    private static LocalVideoActivity open(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalVideoActivity.class);
        if (link != null) {
            intent.putExtra("video_link", link);
        }
        return Robolectric.buildActivity(LocalVideoActivity.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void closesAtOnceWithoutVideoLink() {
        // Both a missing and an empty link make the screen finish in onCreate.
        assertTrue(open(null).isFinishing());
        assertTrue(open("").isFinishing());
    }

    @Test
    public void playsFullScreenWithCameraInsetAndCountingTimer() throws Exception {
        LocalVideoActivity a = open(URL);
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Ticks are counted across a real 2 s sleep, not simulated looper time.
        long start = a.elapsedSeconds;
        Thread.sleep(2000);
        idle();
        assertTrue(a.videoView.mediaPlayer.isPlaying());
        View root = a.findViewById(android.R.id.content);
        assertEquals(root.getWidth(), a.videoView.getWidth());
        assertEquals(root.getHeight(), a.videoView.getHeight());
        int w = a.localVideoLayout.getWidth(), h = a.localVideoLayout.getHeight();
        assertTrue(w > 0 && h > 0);
        // The camera inset sits at 72% and 3% of localVideoLayout and is 25% of its size; e.g. a
        // width of 1000 gives left 720 and width 250.
        assertEquals(72 * w / 100, a.cameraView.getLeft());
        assertEquals(3 * h / 100, a.cameraView.getTop());
        assertEquals(25 * w / 100, a.cameraView.getWidth());
        assertEquals(25 * h / 100, a.cameraView.getHeight());
        // One tick at once, then one a second.
        long ticks = a.elapsedSeconds - start;
        // start must already be at least 1, and the 2 s wait adds between 1 and 3 ticks.
        assertTrue("ticks " + start + "+" + ticks, start >= 1 && ticks >= 1 && ticks <= 3);
        // Formatted as 00:00:SS, which only holds while fewer than 60 seconds have passed.
        assertEquals(String.format("00:00:%02d", a.elapsedSeconds), a.callDurationText.getText().toString());
    }

    @Test
    public void micCameraAndLikeButtons() {
        LocalVideoActivity a = open(URL);
        idle();
        a.micButton.performClick();
        // Each click swaps the mic icon between off and on, checked by the resource the drawable
        // came from.
        assertEquals(R.drawable.ic_mic_off_icon, shadowOf(a.micButton.getDrawable()).getCreatedFromResId());
        a.micButton.performClick();
        assertEquals(R.drawable.ic_mic_on_icon, shadowOf(a.micButton.getDrawable()).getCreatedFromResId());

        // The camera starts facing BACK, and each switch click flips it.
        assertEquals(Facing.BACK, a.cameraView.k.facing);
        a.cameraSwitchButton.performClick();
        assertEquals(Facing.FRONT, a.cameraView.k.facing);
        assertFalse(a.cameraView.k.i.a());
        a.cameraSwitchButton.performClick();
        assertEquals(Facing.BACK, a.cameraView.k.facing);

        // After 100 ms the emoji list is shown with one child per entry of Constant.emojiNames; a
        // second click hides it.
        a.likeButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, a.emojiRecycler.getVisibility());
        assertEquals(Constant.emojiNames.size(), a.emojiRecycler.getChildCount());
        assertTrue(Constant.emojiNames.size() > 0);
        a.likeButton.performClick();
        assertEquals(View.GONE, a.emojiRecycler.getVisibility());
    }

    @Test
    public void disconnectShowsLoadedAdThenCloses() {
        LocalVideoActivity a = open(URL);
        idle();
        assertTrue(a.fullscreenAd.isLoaded());
        // With an ad loaded, the click does not close the screen at once; the screen finishes and
        // releases the player only once the looper runs.
        a.disconnectButton.performClick();
        assertFalse(a.isFinishing());
        idle();
        assertTrue(a.isFinishing());
        assertNull(a.videoView.mediaPlayer);
    }

    @Test
    public void disconnectWithoutAdOrVideoEndReleasesAndCloses() {
        // With no ad, the click finishes the screen at once, releases the player and clears the
        // field.
        MobileAds.noFill = true;
        LocalVideoActivity a = open(URL);
        idle();
        ShadowMediaPlayer player = shadowOf(a.videoView.mediaPlayer);
        a.disconnectButton.performClick();
        assertTrue(a.isFinishing());
        assertNull(a.videoView.mediaPlayer);
        // END is the shadow player's state after release().
        assertEquals(ShadowMediaPlayer.State.END, player.getState());

        // Left alone, the screen is still open at 4900 ms and closed by 5100 ms, matching the 5000
        // ms media length set in video().
        LocalVideoActivity b = open(URL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(b.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(b.isFinishing());
        assertNull(b.videoView.mediaPlayer);
    }

    @Test
    public void percentFrameMeasuresAndCentresChildren() {
        Context c = RuntimeEnvironment.getApplication();
        PercentFrameLayout frame = new PercentFrameLayout(c, null);
        frame.leftPercent = 72;
        frame.topPercent = 3;
        frame.widthPercent = 25;
        frame.heightPercent = 25;
        View full = new View(c);
        View small = new View(c) {
            @Override
            protected void onMeasure(int w, int h) {
                setMeasuredDimension(50, 20);
            }
        };
        View gone = new View(c);
        gone.setVisibility(View.GONE);
        frame.addView(full);
        frame.addView(small);
        frame.addView(gone);
        frame.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 1000, 2000);
        assertEquals(1000, frame.getMeasuredWidth());
        assertEquals(2000, frame.getMeasuredHeight());
        assertEquals(720, full.getLeft());
        assertEquals(60, full.getTop());
        assertEquals(970, full.getRight());
        assertEquals(560, full.getBottom());
        assertEquals(820, small.getLeft());
        assertEquals(300, small.getTop());
        assertEquals(0, gone.getMeasuredWidth());
    }
}
