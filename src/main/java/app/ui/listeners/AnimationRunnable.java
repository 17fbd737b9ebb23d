/*
 * Launches count separate text animations that each carry the given text from the bottom screen
 * edge to the top, all drawn into the activity's animation_holder view; a count of zero or less
 * starts none.
 */
package app.ui.listeners;

import com.calleria.hdvideocalls.livetalk.LiveVideoCallActivity;
import com.calleria.hdvideocalls.livetalk.R;

import emoji.chat.ScreenEdge;
import emoji.chat.TextAnimation;

/**
 * Starts the text animation the given number of times
 */
public class AnimationRunnable implements Runnable {
    public final LiveVideoCallActivity activity;
    public final int count;
    public final String text;

    public AnimationRunnable(LiveVideoCallActivity activity, int count, String text) {
        this.activity = activity;
        this.count = count;
        this.text = text;
    }

    @Override
    public void run() {
        // Each pass builds a fresh TextAnimation of quantity 1, so count 3 gives three separate
        // animations, each with its own AnimationCallback.
        for (int i = 0; i < count; i++) {
            TextAnimation animation = new TextAnimation();
            animation.quantity = 1;
            animation.scale = 0.2F;
            animation.startEdge = ScreenEdge.BOTTOM;
            animation.endEdge = ScreenEdge.TOP;
            animation.text = text;
            animation.callback = new AnimationCallback(activity);
            animation.start(activity, activity.findViewById(R.id.animation_holder));
        }
    }
}
