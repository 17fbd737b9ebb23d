/*
 * The emoji bitmap is decoded once and shared by every copy. EdgePointPicker's screen points are
 * turned into layer coordinates by subtracting the holder's screen position and half the bitmap
 * size, so each image is centred on its point. Copies start STAGGER_MS apart, and running counts
 * the copies still moving; the final end triggers the layer teardown.
 */
package emoji.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.listeners.AnimationCallback;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Floats quantity copies of the emoji image assets/emojis/text, drawn at scale, each from a point
 * on startEdge to one on endEdge, in an OverlayLayer over the holder. Each end calls callback; the
 * last one removes the layer first.
 */
public class TextAnimation {
    /**
     * Example: with quantity 5, the last copy starts at 4 × 150 = 600 ms and ends at 2600 ms.
     */
    private static final long DURATION_MS = 2000;
    private static final long STAGGER_MS = 150;

    public int quantity = 1;
    public float scale = 1F;
    public ScreenEdge startEdge = ScreenEdge.BOTTOM;
    public ScreenEdge endEdge = ScreenEdge.TOP;
    public String text;
    public AnimationCallback callback;
    /**
     * This is set to quantity before any animation starts and counts down once per ended copy.
     */
    private int running;

    public void start(Activity activity, ViewGroup holder) {
        final OverlayLayer overlay = new OverlayLayer();
        // A missing asset logs and returns before any layer is added, so no callback is ever made.
        try (InputStream in = activity.getAssets().open("emojis/" + text)) {
            overlay.bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("TextAnimation", "No emoji image named " + text, e);
            return;
        }
        // A zero or negative quantity, or an undecodable image, also returns before the layer is
        // added.
        if (overlay.bitmap == null || quantity <= 0) {
            return;
        }
        overlay.activityRef = new WeakReference<>(activity);
        overlay.containerRef = new WeakReference<>(holder);
        overlay.layer = new FrameLayout(activity);
        holder.addView(overlay.layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // EdgePointPicker answers screen points; the layer starts where the holder does.
        holder.getLocationOnScreen(overlay.offset);
        float halfWidth = overlay.bitmap.getWidth() / 2F;
        float halfHeight = overlay.bitmap.getHeight() / 2F;
        EdgePointPicker picker = new EdgePointPicker();
        running = quantity;
        for (int i = 0; i < quantity; i++) {
            int[] from = picker.getPointOnEdge(activity, startEdge);
            int[] to = picker.getPointOnEdge(activity, endEdge);
            final ImageView view = new ImageView(activity);
            view.setImageBitmap(overlay.bitmap);
            view.setScaleX(scale);
            view.setScaleY(scale);
            // Example: a point at x 500, a holder at x 100 and a bitmap 64 wide give 500 − 100 −
            // 32 = 368, so the image is centred on the point.
            view.setTranslationX(from[0] - overlay.offset[0] - halfWidth);
            view.setTranslationY(from[1] - overlay.offset[1] - halfHeight);
            // The view is sized to the bitmap, and scaleX/scaleY then grow or shrink it around its
            // centre, the default pivot.
            overlay.layer.addView(view, new FrameLayout.LayoutParams(overlay.bitmap.getWidth(), overlay.bitmap.getHeight()));
            view.animate()
                    .translationX(to[0] - overlay.offset[0] - halfWidth)
                    .translationY(to[1] - overlay.offset[1] - halfHeight)
                    .setStartDelay(i * STAGGER_MS)
                    .setDuration(DURATION_MS)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (overlay.layer != null) {
                                overlay.layer.removeView(view);
                            }
                            // Only the copy that brings the count to zero calls destroy, and it
                            // does so before the callback, so the callback runs after the layer
                            // teardown.
                            if (--running == 0) {
                                overlay.destroy();
                            }
                            if (callback != null) {
                                callback.onAnimationEnd();
                            }
                        }
                    })
                    .start();
        }
    }
}
