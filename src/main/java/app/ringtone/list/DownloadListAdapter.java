/*
 * Shows a list of audio files in mydownload_item rows, each item a StringPair whose key is the
 * file path and whose value is the title. Each bind attaches a new DownloadClickListener to the
 * row's play icon, shows the pause icon only on the row at selectedPosition, and reads the file's
 * duration with MediaMetadataRetriever to show as minutes and seconds. selectedPosition is shared
 * with the listener, which changes it and calls notifyDataSetChanged so every row is rebound.
 * Items are typed Object and cast at bind, so the list may hold only StringPair values.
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

import dj.mixer.musicplayer.virtualdj.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import util.text.StringConcat;

public class DownloadListAdapter extends RecyclerView.Adapter {
    /**
     * The click listener casts this to MyRingtoneActivity_tiktik to reach its player.
     */
    public Activity activity;
    public List<Object> items = new ArrayList();
    public MediaMetadataRetriever metadataRetriever;
    /**
     * Adapter position of the row that is playing; -1 means none.
     */
    public int selectedPosition = -1;

    public class DownloadViewHolder extends RecyclerView.ViewHolder {
        public ImageView playPauseIcon;
        public TextView durationText;
        public TextView titleText;

        public DownloadViewHolder(View view) {
            super(view);
            this.playPauseIcon = view.findViewById(R.id.iv_play_pause_mixes);
            this.durationText = view.findViewById(R.id.songtime);
            this.titleText = view.findViewById(R.id.songname);
        }
    }

    public DownloadListAdapter(Activity activity, List<Object> list) {
        this.activity = activity;
        // The caller's list is kept, replacing the empty default, so the caller's later changes
        // show after a notify call.
        this.items = list;
        Log.d("ORANGE111", StringConcat.builderOf("Download_adapter: ").append(this.items.size()).toString());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DownloadViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mydownload_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
        StringPair stringPair = (StringPair) this.items.get(downloadViewHolder.getBindingAdapterPosition());
        // A new listener on each bind ties the icon to this row's holder and item, so a recycled
        // view plays its newly bound file.
        downloadViewHolder.playPauseIcon.setOnClickListener(new DownloadClickListener(this, downloadViewHolder, stringPair));
        if (this.selectedPosition == downloadViewHolder.getBindingAdapterPosition()) {
            downloadViewHolder.playPauseIcon.setImageResource(R.drawable.playerpause);
        } else {
            downloadViewHolder.playPauseIcon.setImageResource(R.drawable.ic_play1);
        }
        downloadViewHolder.titleText.setText(stringPair.value);
        try {
            this.metadataRetriever = new MediaMetadataRetriever();
            this.metadataRetriever.setDataSource(stringPair.key);
            // extractMetadata gives null when the file has no duration, and Long.parseLong(null)
            // throws NumberFormatException, which the catch turns into a blank duration.
            long parseLong = Long.parseLong(this.metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // For 185000 ms, seconds is 5 and minutes is 3, giving "03:05". Seconds always come
            // out as two digits, and minutes at least two.
            String seconds = String.valueOf((parseLong % 60000) / 1000);
            String minutes = String.valueOf(parseLong / 60000);
            // For 754000 ms seconds is "34", two digits, so the else branch runs and gives
            // "12:34".
            if (seconds.length() == 1) {
                StringBuilder sb = new StringBuilder();
                sb.append(minutes.length() == 1 ? "0" : "");
                sb.append(minutes);
                sb.append(":0");
                sb.append(seconds);
                downloadViewHolder.durationText.setText(sb.toString());
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(minutes.length() == 1 ? "0" : "");
                sb.append(minutes);
                sb.append(":");
                sb.append(seconds);
                downloadViewHolder.durationText.setText(sb.toString());
            }
            // A retriever is made and released on each bind, so the field only ever holds the
            // latest one.
            this.metadataRetriever.release();
        } catch (Exception e) {
            StringBuilder builder = StringConcat.builderOf("Caught an Exception...");
            builder.append(e.getMessage());
            System.out.println(builder.toString());
            Log.d("ORANGEE33", "onBindViewHolder: " + e.getMessage());
            // A recycled row shows no duration of another file, and the retriever is released.
            downloadViewHolder.durationText.setText("");
            try {
                this.metadataRetriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
