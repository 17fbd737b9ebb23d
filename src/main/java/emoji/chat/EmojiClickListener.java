/*
 * Handles a tap on an emoji during a live call. It hides the emoji panel and stores the tapped
 * position in the activity's emojiIndex. It then shows that emoji in emojiView, sends it over the
 * activity's signalling socket and runs an AnimationRunnable on the UI thread. The name is read
 * from the shared Constant.emojiNames by the position fixed when the listener was made, not from
 * the adapter's own list. Both lists therefore need the same order for the sent emoji to match the
 * tapped image.
 */
package emoji.chat;

import android.util.Log;
import android.view.View;

import app.ui.listeners.AnimationRunnable;
import webrtc.signal.SignallingClient;

import com.calleria.hdvideocalls.livetalk.Constant;
import com.calleria.hdvideocalls.livetalk.LiveVideoCallActivity;

import d.k.b.u;

import org.json.JSONObject;

public class EmojiClickListener implements View.OnClickListener {


    public final int position;
    public final EmojiAdapter adapter;

    public EmojiClickListener(EmojiAdapter adapter, int position) {

        this.adapter = adapter;

        this.position = position;
    }

    @Override
    public void onClick(View view) {

        LiveVideoCallActivity activity = adapter.activity;

        // The emoji is looked up in Constant.emojiNames by the position captured at bind time.
        int index = position;

        // The panel closes before the list check, so it hides even when nothing is sent.
        activity.emojiPanel.setVisibility(View.GONE);

        activity.emojiIndex = index;
        // A null or empty list skips the preview, the message and the animation.
        if (Constant.emojiNames != null && Constant.emojiNames.size() > 0) {

            String imgAsset = "file:///android_asset/emojis/" + Constant.emojiNames.get(activity.emojiIndex);

            u.d().e(imgAsset).a(activity.emojiView, null);

            // Send the chosen emoji to the other side of the call.
            SignallingClient signallingClient = activity.signallingClient;
            String emojiName = Constant.emojiNames.get(activity.emojiIndex);
            // getEmojiCount is read once for the message and again for the animation, each time
            // from the activity.
            int emojiCount = Constant.getEmojiCount(activity);
            String roomId = activity.signallingClient.roomId;
            Log.d("SignallingClient", "ChatMessage() called with: message = [" + emojiName + "]");
            try {
                JSONObject message = new JSONObject();
                message.put("type", "emoji");
                message.put("emoji_name", emojiName);
                message.put("emoji_count", emojiCount);
                message.put("room_id", roomId);
                signallingClient.socket.emit("message", message);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // onClick runs on the UI thread, so runOnUiThread runs the animation right away rather
            // than posting it.
            activity.runOnUiThread(new AnimationRunnable(activity, Constant.getEmojiCount(activity), Constant.emojiNames.get(activity.emojiIndex)));

        }

    }
}
