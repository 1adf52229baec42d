/*
 * Lists audio files in mydownload_item rows, each item a StringPair with the file path as key and
 * the title as value. Binding a row attaches a new SaveNameClickListener to its play icon, shows
 * the pause icon only at selectedPosition, loads an image for the path into the row's icon with
 * Glide, and shows the file's duration read by MediaMetadataRetriever. The listener changes
 * selectedPosition and calls notifyDataSetChanged, so every row is rebound with the right icon.
 * The list is typed Object and each item is cast to StringPair at bind.
 */
package app.ringtone.list;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ringtone.listeners.StringPair;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dj.mixer.musicplayer.virtualdj.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import util.text.StringConcat;

public class SaveNameListAdapter extends RecyclerView.Adapter {
    /**
     * The click listener casts this to SaveNameRingtone to reach its player, and Glide ties its
     * image requests to it.
     */
    public Activity activity;
    public List<Object> items = new ArrayList();
    public MediaMetadataRetriever metadataRetriever;
    /**
     * Adapter position of the playing row, or -1 for none.
     */
    public int selectedPosition = -1;

    public class SaveNameViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public ImageView playPauseIcon;
        public TextView durationText;
        public TextView titleText;

        public SaveNameViewHolder(View view) {
            super(view);
            this.iconView = view.findViewById(R.id.icon);
            this.playPauseIcon = view.findViewById(R.id.iv_play_pause_mixes);
            this.durationText = view.findViewById(R.id.songtime);
            this.titleText = view.findViewById(R.id.songname);
        }
    }

    public SaveNameListAdapter(Activity activity, List<Object> list) {
        this.activity = activity;
        // The caller's list is kept as is, so later changes to it show after a notify call.
        this.items = list;
        Log.d("ORANGE111", StringConcat.builderOf("Download_adapter: ").append(this.items.size()).toString());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SaveNameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mydownload_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SaveNameViewHolder saveNameViewHolder = (SaveNameViewHolder) holder;
        StringPair stringPair = (StringPair) this.items.get(saveNameViewHolder.getBindingAdapterPosition());
        saveNameViewHolder.playPauseIcon.setOnClickListener(new SaveNameClickListener(this, saveNameViewHolder, stringPair));
        // The icon is set on every bind because a recycled view keeps the icon of the row it
        // showed last.
        if (this.selectedPosition == saveNameViewHolder.getBindingAdapterPosition()) {
            saveNameViewHolder.playPauseIcon.setImageResource(R.drawable.playerpause);
        } else {
            saveNameViewHolder.playPauseIcon.setImageResource(R.drawable.ic_play1);
        }
        // Load the item's artwork into the icon, with a placeholder and error image
        RequestManager loader = Glide.with(this.activity);
        String path = stringPair.key;
        DrawableTypeRequest<String> request = loader.from(String.class);
        request.load(path);
        request.placeholder(R.drawable.song_artist_empty_bg_night);
        // Placeholder and error use one drawable, so a path with no image looks the same as one
        // still loading.
        request.error(R.drawable.song_artist_empty_bg_night);
        request.centerCrop();
        // into starts the load and replaces any earlier request on this view, so a recycled row
        // does not get the last file's image.
        request.into(saveNameViewHolder.iconView);
        saveNameViewHolder.titleText.setText(stringPair.value);
        try {
            this.metadataRetriever = new MediaMetadataRetriever();
            this.metadataRetriever.setDataSource(stringPair.key);
            // A missing duration makes extractMetadata return null, and Long.parseLong(null)
            // throws NumberFormatException, caught below.
            long parseLong = Long.parseLong(this.metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // 185000 ms gives seconds 5 and minutes 3, shown as "03:05". Seconds are always padded
            // to two digits, and minutes to at least two.
            String seconds = String.valueOf((parseLong % 60000) / 1000);
            String minutes = String.valueOf(parseLong / 60000);
            // For 540000 ms seconds is "0", one digit, so this branch runs and gives "09:00".
            if (seconds.length() == 1) {
                StringBuilder sb = new StringBuilder();
                sb.append(minutes.length() == 1 ? "0" : "");
                sb.append(minutes);
                sb.append(":0");
                sb.append(seconds);
                saveNameViewHolder.durationText.setText(sb.toString());
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(minutes.length() == 1 ? "0" : "");
                sb.append(minutes);
                sb.append(":");
                sb.append(seconds);
                saveNameViewHolder.durationText.setText(sb.toString());
            }
            // Each bind makes its own retriever and releases it here, so the field only holds the
            // latest one.
            this.metadataRetriever.release();
        } catch (Exception e) {
            StringBuilder builder = StringConcat.builderOf("Caught an Exception...");
            builder.append(e.getMessage());
            System.out.println(builder.toString());
            Log.d("ORANGEE33", "onBindViewHolder: " + e.getMessage());
            // A recycled row shows no duration of another file, and the retriever is released.
            saveNameViewHolder.durationText.setText("");
            try {
                this.metadataRetriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
