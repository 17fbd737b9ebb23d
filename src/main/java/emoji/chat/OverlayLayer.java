/*
 * Holds weak references to an activity and an optional container, plus the FrameLayout layer
 * placed over them. destroy removes that layer from the container, falling back to the activity's
 * content view when no live container is referenced, then clears the field. Weak references keep
 * this object from holding the activity or its views alive.
 */
package emoji.chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class OverlayLayer {

    public WeakReference<ViewGroup> containerRef;
    public FrameLayout layer;
    public WeakReference<Activity> activityRef;
    public int[] offset = new int[] { 0, 0 };
    public Bitmap bitmap;

    public void destroy() {
        if (activityRef == null) {
            // Without an activity reference destroy throws OverlayException instead of doing
            // nothing.
            throw new OverlayException("Could not create the layer as not activity reference was provided.");
        }
        Activity activity = activityRef.get();
        if (activity != null) {
            ViewGroup container;
            // The referent can be collected while the reference object remains, so both the
            // reference and what it points to are checked.
            if (containerRef != null && containerRef.get() != null) {
                container = containerRef.get();
            } else {
                container = activity.findViewById(android.R.id.content);
            }

            if (layer != null) {
                container.removeView(layer);
                // Clearing the field makes a second destroy call remove nothing.
                layer = null;
            }
        } else {
            // Reached when the activity has already been collected; no view is removed.
            Log.e(OverlayLayer.class.getSimpleName(), "Could not destroy the layer as the layer was never created.");
        }
    }

    public static class OverlayException extends RuntimeException {

        public OverlayException(String message) {
            super(message);
        }
    }

}
