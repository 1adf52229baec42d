/*
 * Binds a list of file paths to rows that show each file's name, its duration read from media
 * metadata, and rename and play/pause buttons. Each bind opens a MediaMetadataRetriever on the
 * path and releases it on both the success and the failure path. Clicks on the row, the edit
 * button and the play button go to listener objects that capture this adapter and the position
 * from that bind. selectedPosition picks the single row that shows the pause icon, and the icon
 * only changes when a row is bound again.
 */
package app.library.adapter;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.R;

import java.io.IOException;
import java.util.ArrayList;

public class ActivityMixesAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<String> paths;

    // row that shows the pause icon, -1 for none
    public int selectedPosition = -1;

    public MixClickListener listener;

    public ActivityMixesAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    public interface MixClickListener {
        void onMixClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.my_mixes_list_rkappzia_item, parent, false);
        return new MixViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MixViewHolder mixHolder = (MixViewHolder) holder;

        String fullname = paths.get(position);
        // Keeps the text after the last slash, so "/music/mixes/a.mp3" becomes "a.mp3"; a path
        // with no slash gives -1 + 1 = 0 and keeps the whole string.
        final String name = fullname.substring(fullname.lastIndexOf("/") + 1);
        mixHolder.nameView.setText(name);
        Log.d("ROBIN", "onBindViewHolder: "+name);

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(paths.get(position));
            // Duration metadata is a string of milliseconds; when it is null a zero duration is
            // shown.
            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                // A non-numeric duration string makes Long.parseLong throw, and the catch below
                // then shows a zero duration.
                mixHolder.durationView.setText(FlowUtils.formatDuration(Long.parseLong(duration)));
            } else {
                mixHolder.durationView.setText(FlowUtils.formatDuration(0L));
            }
            mediaMetadataRetriever.release();
        } catch (Exception e) {
            mixHolder.durationView.setText(FlowUtils.formatDuration(0L));
            try {
                mediaMetadataRetriever.release();
            } catch (IOException ignored) {
            }
        }

        // All three listeners hold the position from this bind, not the position at click time.
        mixHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
        mixHolder.editButton.setOnClickListener(new RenameClickListener(this, name, fullname, position));
        mixHolder.playPauseButton.setOnClickListener(new MydumpClickListener(this, position));
        // Both branches set an icon, so a recycled row never keeps the pause icon of a different
        // position.
        mixHolder.playPauseButton.setImageResource(selectedPosition == position ? R.drawable.playerpause : R.drawable.ic_play1);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class MixViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, durationView;
        public ImageView editButton, playPauseButton;

        public MixViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_mixes_name);
            durationView = itemView.findViewById(R.id.tv_mixes_duration);
            editButton = itemView.findViewById(R.id.iv_edit_mixes_name);
            playPauseButton = itemView.findViewById(R.id.iv_play_pause_mixes);
        }
    }
}
