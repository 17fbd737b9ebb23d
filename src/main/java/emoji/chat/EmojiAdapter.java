/*
 * RecyclerView adapter that shows one emoji image per name in its list. Each row inflates
 * emoji_list_item and keeps its imgEmoji view in EmojiViewHolder. On bind, the name becomes an
 * asset path that is handed with that view to the u call chain. Taps are handled only when a
 * LiveVideoCallActivity was passed in. The LocalVideoActivity constructor keeps just the names, so
 * its rows only display.
 */
package emoji.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calleria.hdvideocalls.livetalk.LiveVideoCallActivity;
import com.calleria.hdvideocalls.livetalk.LocalVideoActivity;
import com.calleria.hdvideocalls.livetalk.R;

import d.k.b.u;

import java.util.ArrayList;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {


    public LiveVideoCallActivity activity;
    public ArrayList<String> emojis;


    public EmojiAdapter() {
    }

    /**
     * The activity argument is not stored, so activity stays null and onBindViewHolder attaches no
     * click listener.
     */
    public EmojiAdapter(LocalVideoActivity activity, ArrayList<String> emojiNames) {
        this.emojis = emojiNames;
    }

    public EmojiAdapter(LiveVideoCallActivity activity, ArrayList<String> emojiNames) {

        this.emojis = emojiNames;
        this.activity = activity;

    }

    @Override
    public int getItemCount() {
        return emojis.size();
    }

    @Override
    public void onBindViewHolder(final EmojiViewHolder viewHolder, final int position) {

        String imgAsset = "file:///android_asset/emojis/" + emojis.get(position);

        u.d().e(imgAsset).a(viewHolder.emojiImage, null);

        // A new listener on every bind, so a recycled view gets the position of the item now bound
        // to it.
        // Only a live call sends and animates a tapped emoji; the demo screen just shows them.
        if (activity != null) {
            viewHolder.emojiImage.setOnClickListener(new EmojiClickListener(this, position));
        }

    }
    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.emoji_list_item, viewGroup, false);

        return new EmojiViewHolder(itemView);

    }


    public static class EmojiViewHolder extends RecyclerView.ViewHolder{


        public ImageView emojiImage;

        public EmojiViewHolder(View itemView) {
            super(itemView);

            emojiImage = itemView.findViewById(R.id.imgEmoji);

        }
    }
}
