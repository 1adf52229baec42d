/*
 * Plays or stops a looping preview of the file at a row's path, using the mediaPlayer held by
 * MydumpActivity, while the adapter's selectedPosition marks the playing row. A tap on the
 * selected row clears the selection and stops playback. A tap on any other row selects it,
 * replaces the activity's player with a new one built from that path, and starts it. Both branches
 * cast the adapter's activity, so it has to be a MydumpActivity.
 */
package app.library.adapter;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import dj.mixer.musicplayer.virtualdj.Activity.MydumpActivity;

import java.io.IOException;
import java.util.Objects;

public class MydumpClickListener implements View.OnClickListener {
    public final ActivityMixesAdapter adapter;
    public final int position;

    public MydumpClickListener(ActivityMixesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Tapping the selected item again stops playback
        if (adapter.selectedPosition == position) {
            // -1 stands for no selected row. The stopped player is kept rather than released, so
            // the next selection releases it before creating another.
            adapter.selectedPosition = -1;
            MydumpActivity activity = (MydumpActivity) adapter.activity;
            // The null and isPlaying checks keep stop() from being called on a missing or idle
            // player.
            if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.stop();
            }
            adapter.notifyDataSetChanged();
            return;
        }
        // The selection is redrawn before loading starts. On an IOException the row is no longer
        // selected.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        MydumpActivity myDumpActivity = (MydumpActivity) adapter.activity;
        String path = adapter.paths.get(position);
        Objects.requireNonNull(myDumpActivity);
        try {
            // A player that is playing is stopped, and any player is released before a new one
            // replaces it.
            if (myDumpActivity.mediaPlayer != null) {
                if (myDumpActivity.mediaPlayer.isPlaying()) {
                    myDumpActivity.mediaPlayer.stop();
                }
                myDumpActivity.mediaPlayer.release();
            }
            myDumpActivity.mediaPlayer = new MediaPlayer();
            myDumpActivity.mediaPlayer.setDataSource(path);
            myDumpActivity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare() runs synchronously on the calling thread and returns only once the file
            // can play, and setLooping makes the preview repeat without end.
            myDumpActivity.mediaPlayer.prepare();
            myDumpActivity.mediaPlayer.setLooping(true);
            myDumpActivity.mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
        }
    }
}
