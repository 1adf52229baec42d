package app.ringtone.list;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import app.ringtone.ui.RingtoneInfo;


import util.text.StringConcat;

/**
 * Toggles looping preview playback of the tapped song. After each click at most one song carries
 * the playing flag, and only while the shared player is actually playing.
 */
public final class PlayToggleClickListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final int position;

    public PlayToggleClickListener(SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SongListAdapter songAdapter = this.adapter;
        songAdapter.selectedSong = songAdapter.songs.get(position);
        RingtoneInfo song = songAdapter.selectedSong;
        if (song != null) {
            boolean wasPlaying = song.playing;
            // The current player is always stopped and released first. A tap on the playing song
            // therefore only stops it, and a tap on any other song replaces the old playback.
            songAdapter.stopPlayer();
            if (wasPlaying) {
                songAdapter.songs.get(position).playing = false;
                StringBuilder builder = StringConcat.builderOf("1");
                builder.append(songAdapter.selectedSong.playing);
                System.out.println(builder);
            } else {
                // MediaPlayer.create hands back a prepared player, so start can follow without a
                // prepare call; for a file it can't play it gives null, and the song stays stopped.
                MediaPlayer newPlayer = MediaPlayer.create(songAdapter.activity.getApplicationContext(), Uri.parse(songAdapter.selectedSong.path));
                songAdapter.player = newPlayer;
                if (newPlayer != null) {
                    newPlayer.setLooping(true);
                    songAdapter.player.start();
                    songAdapter.songs.get(position).playing = true;
                }
            }
        }
        // Clear every song's flag; the clicked one is marked again below if it is playing
        for (int i2 = 0; i2 < songAdapter.songs.size(); i2++) {
            songAdapter.songs.get(i2).playing = false;
        }
        // stopPlayer has just set the player to null. It is non-null here only if the branch above
        // started a new one, so the flag ends up following that branch.
        if (songAdapter.player != null && songAdapter.player.isPlaying()) {
            songAdapter.songs.get(position).playing = true;
        }
        songAdapter.notifyDataSetChanged();
    }
}
