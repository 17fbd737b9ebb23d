package app.ui.listeners;

import com.calleria.hdvideocalls.livetalk.LiveVideoCallActivity;
import com.calleria.hdvideocalls.livetalk.R;

import emoji.chat.TextAnimation;
import emoji.chat.ScreenEdge;

/**
 * Starts count animations at once, with no delay between them, each with its own TextAnimation
 * and listener; a count of zero or less starts none.
 */
public class AnimationBatchTask implements Runnable {
    public final LiveVideoCallActivity activity;
    public final int count;
    public final String text;

    public AnimationBatchTask(LiveVideoCallActivity activity, int count, String text) {
        this.activity = activity;
        this.count = count;
        this.text = text;
    }

    @Override
    public void run() {
        // launches one bottom-to-top animation of the text per iteration
        for (int i = 0; i < count; i++) {
            TextAnimation animation = new TextAnimation();
            animation.quantity = 1;
            animation.scale = 0.2F;
            animation.startEdge = ScreenEdge.BOTTOM;
            animation.endEdge = ScreenEdge.TOP;
            animation.text = text;
            animation.callback = new AnimationCallback(activity);
            // All animations share the activity's animation_holder view.
            animation.start(activity, activity.findViewById(R.id.animation_holder));
        }
    }
}
