/*
 * Toggles looping playback of one saved-name row's audio file when its play/pause icon is tapped.
 * The player lives in the host activity's mediaPlayer, so the adapter's activity must be a
 * SaveNameRingtone. The listener sets the adapter's selectedPosition and calls
 * notifyDataSetChanged, after which the adapter's bind shows the pause icon only on that row;
 * tapping that row again stops playback and clears the selection.
 */
package app.ringtone.list;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import app.ringtone.listeners.StringPair;

import dj.mixer.musicplayer.virtualdj.Nameringtone.SaveNameRingtone;

import java.io.IOException;

public class SaveNameClickListener implements View.OnClickListener {
    public final SaveNameListAdapter adapter;
    public final SaveNameListAdapter.SaveNameViewHolder holder;
    public final StringPair song;

    public SaveNameClickListener(SaveNameListAdapter adapter, SaveNameListAdapter.SaveNameViewHolder holder, StringPair song) {
        this.adapter = adapter;
        this.holder = holder;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.selectedPosition == this.holder.getBindingAdapterPosition()) {
            this.adapter.selectedPosition = -1;
            this.adapter.notifyDataSetChanged();
            SaveNameRingtone saveNameRingtone = (SaveNameRingtone) this.adapter.activity;
            if (saveNameRingtone.mediaPlayer != null && saveNameRingtone.mediaPlayer.isPlaying()) {
                // The player is only stopped; it stays in the field until the next play releases
                // it.
                saveNameRingtone.mediaPlayer.stop();
            }
            return;
        }
        this.adapter.selectedPosition = this.holder.getBindingAdapterPosition();
        this.adapter.notifyDataSetChanged();
        SaveNameRingtone saveNameRingtone = (SaveNameRingtone) this.adapter.activity;
        // The pair's key is the path of the file to play; its value is the title shown in the row.
        String path = this.song.key;
        try {
            // A player that is playing is stopped; any player is released before a new one
            // replaces it.
            if (saveNameRingtone.mediaPlayer != null) {
                if (saveNameRingtone.mediaPlayer.isPlaying()) {
                    saveNameRingtone.mediaPlayer.stop();
                }
                saveNameRingtone.mediaPlayer.release();
            }
            saveNameRingtone.mediaPlayer = new MediaPlayer();
            saveNameRingtone.mediaPlayer.setDataSource(path);
            saveNameRingtone.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare runs synchronously and throws IOException for a file it can't open, which
            // the catch handles.
            saveNameRingtone.mediaPlayer.prepare();
            saveNameRingtone.mediaPlayer.setLooping(true);
            saveNameRingtone.mediaPlayer.start();
        } catch (IOException e) {
            // A file that can't be played leaves no row shown as playing.
            e.printStackTrace();
            this.adapter.selectedPosition = -1;
            this.adapter.notifyDataSetChanged();
        }
    }
}
