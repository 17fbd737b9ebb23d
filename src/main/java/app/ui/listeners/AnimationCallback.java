package app.ui.listeners;

import android.view.ViewGroup;

import com.calleria.hdvideocalls.livetalk.LiveVideoCallActivity;
import com.calleria.hdvideocalls.livetalk.R;

/**
 * Called at the end of each floating emoji; once none floats any more, the emoji shown in the
 * call screen's emojiView is cleared.
 */
public class AnimationCallback {
    public final LiveVideoCallActivity activity;

    public AnimationCallback(LiveVideoCallActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd() {
        ViewGroup holder = activity.findViewById(R.id.animation_holder);
        // Each animation keeps its layer in the holder until its last emoji ends, so an empty
        // holder means nothing is floating.
        if (holder != null && holder.getChildCount() == 0) {
            activity.emojiView.setImageDrawable(null);
        }
    }
}
