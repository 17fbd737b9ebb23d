package app.ui.listeners;

import android.view.ViewGroup;

import com.calleria.hdvideocalls.livetalk.LiveVideoCall_Activity;
import com.calleria.hdvideocalls.livetalk.R;

import app.ui.listeners.emoji.EmojiAnimation;
import emoji.chat.ScreenEdge;

/**
 * Starts count animations at once, with no delay between them, each with its own EmojiAnimation
 * and listener; a count of zero or less starts none.
 */
public class AnimationBatchTask implements Runnable {
    public final LiveVideoCall_Activity activity;
    public final int count;
    public final String text;

    public AnimationBatchTask(LiveVideoCall_Activity activity1, int count, String text) {
        activity = activity1;
        this.count = count;
        this.text = text;
    }

    @Override
    public void run() {
        // launches one bottom-to-top animation of the text per iteration
        for (int i = 0; i < count; i++) {
            EmojiAnimation animation = new EmojiAnimation();
            animation.count = 1;
            animation.factor = 0.2F;
            animation.startEdge = ScreenEdge.BOTTOM;
            animation.endEdge = ScreenEdge.TOP;
            animation.text = text;
            animation.listener = new EmojiAnimationListener(activity);
            // All animations share the activity's animation_holder view.
            animation.start(activity, (ViewGroup) activity.findViewById(R.id.animation_holder));
        }
    }
}
