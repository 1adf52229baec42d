/*
 * Toggles looping playback of one download row's audio file when its play/pause icon is tapped.
 * The player lives in the host activity's mSongPlayer, so the adapter's activity must be a
 * MyRingtoneActivity_tiktik. The listener writes the adapter's selectedPosition and calls
 * notifyDataSetChanged, and the adapter's bind then shows the pause icon only on that row. Tapping
 * the playing row again stops playback and clears the selection.
 */
package app.ringtone.list;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import app.ringtone.listeners.StringPair;

import dj.mixer.musicplayer.virtualdj.AudioCutter.MyRingtoneActivity_tiktik;

import java.io.IOException;

public class DownloadClickListener implements View.OnClickListener {
    public final DownloadListAdapter adapter;
    public final DownloadListAdapter.DownloadViewHolder holder;
    public final StringPair song;

    public DownloadClickListener(DownloadListAdapter adapter, DownloadListAdapter.DownloadViewHolder holder, StringPair song) {
        this.adapter = adapter;
        this.holder = holder;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        // A tap on the row already marked as playing means stop; the position is read at click
        // time, so it still matches after rows shift.
        if (this.adapter.selectedPosition == this.holder.getBindingAdapterPosition()) {
            this.adapter.selectedPosition = -1;
            this.adapter.notifyDataSetChanged();
            MyRingtoneActivity_tiktik ringtoneActivity = (MyRingtoneActivity_tiktik) this.adapter.activity;
            if (ringtoneActivity.mSongPlayer != null && ringtoneActivity.mSongPlayer.isPlaying()) {
                // The player is stopped but kept in the field; the next play releases it before
                // making a new one.
                ringtoneActivity.mSongPlayer.stop();
            }
            return;
        }
        // The icon flips before the file is opened; the catch below undoes this if opening fails.
        this.adapter.selectedPosition = this.holder.getBindingAdapterPosition();
        this.adapter.notifyDataSetChanged();
        MyRingtoneActivity_tiktik ringtoneActivity = (MyRingtoneActivity_tiktik) this.adapter.activity;
        String path = this.song.key;
        try {
            // A player that is playing is stopped; any player is released before a new one
            // replaces it.
            if (ringtoneActivity.mSongPlayer != null) {
                if (ringtoneActivity.mSongPlayer.isPlaying()) {
                    ringtoneActivity.mSongPlayer.stop();
                }
                ringtoneActivity.mSongPlayer.release();
            }
            ringtoneActivity.mSongPlayer = new MediaPlayer();
            ringtoneActivity.mSongPlayer.setDataSource(path);
            ringtoneActivity.mSongPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare runs synchronously on the calling thread and throws IOException for a file
            // it can't open, which sends control to the catch.
            ringtoneActivity.mSongPlayer.prepare();
            ringtoneActivity.mSongPlayer.setLooping(true);
            ringtoneActivity.mSongPlayer.start();
        } catch (IOException e) {
            // A file that can't be played leaves no row shown as playing.
            e.printStackTrace();
            this.adapter.selectedPosition = -1;
            this.adapter.notifyDataSetChanged();
        }
    }
}
