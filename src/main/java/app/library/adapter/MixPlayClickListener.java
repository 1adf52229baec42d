package app.library.adapter;

import android.media.MediaPlayer;
import android.view.View;

import dj.mixer.musicplayer.virtualdj.Activity.MyMixesActivity;

import java.io.IOException;
import java.util.Objects;

/**
 * Toggles a looping preview of the mix at the row's position. Only one row is selected at a time,
 * and -1 means none is selected.
 */
public final class MixPlayClickListener implements View.OnClickListener {
    public final MixesAdapter.MixesViewHolder holder;
    public final int position;

    public MixPlayClickListener(MixesAdapter.MixesViewHolder holder, int pos) {
        this.holder = holder;
        this.position = pos;
    }

    @Override
    public final void onClick(View v) {
        MixAdapterListener adapterListener = (MixAdapterListener) holder.listener;
        MixesAdapter mixesAdapter = adapterListener.adapter;
        // Tapping the selected item again stops the preview
        if (mixesAdapter.selectedPosition == position) {
            mixesAdapter.selectedPosition = -1;
            mixesAdapter.notifyDataSetChanged();
            ((MyMixesActivity) mixesAdapter.context).stopPreview();
        } else {
            // The selection is set and redrawn before loading starts.
            mixesAdapter.selectedPosition = position;
            mixesAdapter.notifyDataSetChanged();
            MyMixesActivity myMixesActivity = (MyMixesActivity) mixesAdapter.context;
            String path = mixesAdapter.paths.get(position);
            Objects.requireNonNull(myMixesActivity);
            try {
                if (myMixesActivity.previewPlayer != null) {
                    myMixesActivity.previewPlayer.release();
                }
                // A new player is created on every selection. prepare() is synchronous and blocks
                // until the file is ready. On an IOException the player is released and the row
                // is no longer selected.
                myMixesActivity.previewPlayer = new MediaPlayer();
                myMixesActivity.previewPlayer.setDataSource(path);
                myMixesActivity.previewPlayer.prepare();
                myMixesActivity.previewPlayer.setLooping(true);
                myMixesActivity.previewPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
                myMixesActivity.previewPlayer.release();
                myMixesActivity.previewPlayer = null;
                mixesAdapter.selectedPosition = -1;
                mixesAdapter.notifyDataSetChanged();
            }
        }
    }
}
