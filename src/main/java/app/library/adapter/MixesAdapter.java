/*
 * Shows mix file paths as rows with the file name, the duration and a play button whose icon marks
 * selectedPosition. Each created holder gets a new MixAdapterListener that wraps this adapter. A
 * bind reads the duration with a MediaMetadataRetriever and releases it on both paths. Play clicks
 * go to a MixPlayClickListener built from the holder and the bound position. A missing duration is
 * shown as blank text here, where ActivityMixesAdapter shows a formatted zero.
 */
package app.library.adapter;

import android.content.Context;
import android.media.MediaMetadataRetriever;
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

public class MixesAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<String> paths;

    /**
     * -1 matches no row, because adapter positions start at 0.
     */
    public int selectedPosition = -1;

    public MixesAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is created once per holder, not once per bind, and every one of them refers
        // to this same adapter.
        return new MixesViewHolder(LayoutInflater.from(context).inflate(R.layout.my_mixes_list_item, parent, false), new MixAdapterListener(this));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class MixesViewHolder extends RecyclerView.ViewHolder {
        public final MixSelectionListener listener;
        public TextView nameView, durationView;
        public ImageView playButton;

        public MixesViewHolder(View itemView, MixSelectionListener mixSelectionListener) {
            super(itemView);
            this.listener = mixSelectionListener;

            nameView = itemView.findViewById(R.id.tv_mixes_name);
            durationView = itemView.findViewById(R.id.tv_mixes_duration);
            playButton = itemView.findViewById(R.id.iv_play_pause_mixes);
        }
    }

    /**
     * Declares no methods; holders only keep an instance of it.
     */
    public interface MixSelectionListener {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MixesViewHolder mixesHolder = (MixesViewHolder) holder;

        String fullname = paths.get(position);
        String name = fullname.substring(fullname.lastIndexOf("/") + 1);
        mixesHolder.nameView.setText(name);

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(paths.get(position));
            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                mixesHolder.durationView.setText(FlowUtils.formatDuration(Long.parseLong(duration)));
            } else {
                mixesHolder.durationView.setText("");
            }
            mediaMetadataRetriever.release();
        } catch (Exception e) {
            // Without duration metadata, or on any failure, the duration is cleared, so a recycled
            // row does not keep another file's duration.
            mixesHolder.durationView.setText("");
            try {
                mediaMetadataRetriever.release();
            } catch (IOException ignored) {
            }
        }

        // With selectedPosition 2, row 2 gets the pause icon and every other row gets the play
        // icon; with -1 every row shows play.
        int resId = selectedPosition == position ? R.drawable.playerpause : R.drawable.ic_play1;
        // The click listener gets this holder and the position from this bind.
        mixesHolder.playButton.setOnClickListener(new MixPlayClickListener(mixesHolder, position));
        mixesHolder.playButton.setImageResource(resId);

    }

}
