/*
 * Tests EdgePointPicker and OverlayLayer.destroy on a real Robolectric activity. For each fixed
 * edge, points are sampled 100 times and checked against the display's pixel size, and RANDOM
 * points are sorted by the edge they lie on to show that every edge comes up. The destroy test
 * sets OverlayLayer's fields directly to cover three cases: no activity, a layer inside the
 * content view, and a layer inside a separate container.
 */
package emoji.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

/** EdgePointPicker's points on each screen edge and OverlayLayer.destroy. */
@RunWith(RobolectricTestRunner.class)
public class EdgePointPickerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void pointsLieOnTheChosenEdge() {
        DisplayMetrics m = activity.getResources().getDisplayMetrics();
        int w = m.widthPixels, h = m.heightPixels;
        EdgePointPicker picker = new EdgePointPicker();
        boolean[] edges = new boolean[4];
        for (int i = 0; i < 100; i++) {
            int[] top = picker.getPointOnEdge(activity, ScreenEdge.TOP);
            int[] left = picker.getPointOnEdge(activity, ScreenEdge.LEFT);
            int[] right = picker.getPointOnEdge(activity, ScreenEdge.RIGHT);
            int[] bottom = picker.getPointOnEdge(activity, ScreenEdge.BOTTOM);
            // TOP and BOTTOM keep x in [0, w), while RIGHT and BOTTOM sit exactly at w or h, not
            // at w-1 or h-1.
            assertTrue(top[1] == 0 && top[0] >= 0 && top[0] < w);
            assertTrue(left[0] == 0 && left[1] >= 0 && left[1] < h);
            assertTrue(right[0] == w && right[1] >= 0 && right[1] < h);
            assertTrue(bottom[1] == h && bottom[0] >= 0 && bottom[0] < w);
            int[] any = picker.getPointOnEdge(activity, ScreenEdge.RANDOM);
            assertTrue(any[0] >= 0 && any[0] <= w && any[1] >= 0 && any[1] <= h);
            // Checked in the order top, left, right, bottom, so a corner counts for the first edge
            // it matches; a point on no edge gives index -1 and the array access throws.
            edges[any[1] == 0 ? 0 : any[0] == 0 ? 1 : any[0] == w ? 2 : any[1] == h ? 3 : -1] = true;
        }
        assertTrue(edges[0] && edges[1] && edges[2] && edges[3]);
    }

    @Test
    public void destroyRemovesTheLayerAndNeedsAnActivity() {
        OverlayLayer overlay = new OverlayLayer();
        // Without an activity reference, destroy throws OverlayException.
        assertThrows(OverlayLayer.OverlayException.class, overlay::destroy);

        ViewGroup content = activity.findViewById(android.R.id.content);
        int children = content.getChildCount();
        // A layer added straight to the content view is removed from it, and the field is set to
        // null.
        overlay.activityRef = new WeakReference<>(activity);
        overlay.layer = new FrameLayout(activity);
        content.addView(overlay.layer);
        overlay.destroy();
        assertNull(overlay.layer);
        assertEquals(children, content.getChildCount());

        FrameLayout holder = new FrameLayout(activity);
        content.addView(holder);
        // With a container set, destroy removes the layer from that container and leaves the
        // container itself in the content view.
        overlay.containerRef = new WeakReference<>(holder);
        overlay.layer = new FrameLayout(activity);
        holder.addView(overlay.layer);
        overlay.destroy();
        assertEquals(0, holder.getChildCount());
        assertSame(content, holder.getParent());
    }
}
