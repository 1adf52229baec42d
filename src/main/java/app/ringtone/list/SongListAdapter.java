/*
 * Shows RingtoneInfo songs in song_item rows with the name, "artist-album" and the duration as
 * minutes and seconds. Tapping the title or the row opens the song editor through openSongEditor;
 * tapping the play icon goes to PlayToggleClickListener, which uses player, selectedSong and
 * stopPlayer here to run one looping preview at a time. Every listener captures the bind-time
 * index and reads songs by it when clicked.
 */
package app.ringtone.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ringtone.ui.RingtoneInfo;

import dj.mixer.musicplayer.virtualdj.AudioCutter.SongEditActivity_tiktik;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.List;

import util.text.StringConcat;

public class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * The one preview player; null when nothing plays, set by the play listener and cleared by
     * stopPlayer.
     */
    public MediaPlayer player;
    public RingtoneInfo selectedSong;
    /**
     * The caller's list, kept as given; the play listener sets and clears each song's playing
     * flag.
     */
    public List<RingtoneInfo> songs;

    public static class SongViewHolder extends RecyclerView.ViewHolder {
        public final TextView albumName;
        public final LinearLayout container;
        public final ImageView playIcon;
        public final TextView songName;
        public final TextView timeText;

        public SongViewHolder(View view) {
            super(view);
            this.songName = view.findViewById(R.id.songname);
            this.albumName = view.findViewById(R.id.albumname);
            this.timeText = view.findViewById(R.id.songtime);
            this.container = view.findViewById(R.id.mm);
            this.playIcon = view.findViewById(R.id.myring_list_play);
        }
    }

    public SongListAdapter(Activity activity, List<RingtoneInfo> list) {
        this.activity = activity;
        this.songs = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int i) {
        SongViewHolder songViewHolder = (SongViewHolder) holder;
        // A TextView has to be selected for a marquee ellipsize to scroll, if the layout sets one.
        songViewHolder.songName.setSelected(true);
        RingtoneInfo ringtoneInfo = this.songs.get(i);
        songViewHolder.songName.setText(ringtoneInfo.name);
        // String.format writes "null" for a null artist or album.
        songViewHolder.albumName.setText(String.format("%s-%s", ringtoneInfo.artist, ringtoneInfo.album));
        songViewHolder.songName.setOnClickListener(new SongEditItemClickListener(this, i));
        songViewHolder.container.setOnClickListener(new SongEditClickListener(this, i));
        // duration is in milliseconds: 9000 gives seconds "9" and minutes "0", padded to "00:09";
        // minutes past 99 keep all their digits, so 6000000 gives "100:00".
        long duration = ringtoneInfo.duration;
        String seconds = String.valueOf((duration % 60000) / 1000);
        String minutes = String.valueOf(duration / 60000);
        if (minutes.length() == 1) {
            minutes = StringConcat.concat("0", minutes);
        }
        if (seconds.length() == 1) {
            StringBuilder builder = StringConcat.builderOf(minutes);
            builder.append(":0");
            builder.append(seconds);
            songViewHolder.timeText.setText(builder.toString());
        } else {
            StringBuilder builder = StringConcat.builderOf(minutes);
            builder.append(":");
            builder.append(seconds);
            songViewHolder.timeText.setText(builder.toString());
        }
        // The play toggle gets the same bind-time index as the two edit listeners.
        songViewHolder.playIcon.setOnClickListener(new PlayToggleClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SongViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.song_item, viewGroup, false));
    }

    /**
     * Stops and releases the player. It is released and the field is cleared even when stop throws
     * IllegalStateException because the player is in a state that does not allow it. Calling this
     * again is a no-op until a new player is assigned.
     */
    public final void stopPlayer() {
        if (this.player == null) {
            return;
        }
        try {
            this.player.stop();
            this.player.release();
        } catch (IllegalStateException ignored) {
            this.player.release();
        } finally {
            this.player = null;
        }
    }

    /**
     * i is the bind-time index and must still be inside songs, or get throws
     * IndexOutOfBoundsException.
     */
    public void openSongEditor(int i) {
        Log.d("POS11", i + "");
        Intent intent = new Intent(this.activity, SongEditActivity_tiktik.class);
        intent.putExtra("SONGPATH", this.songs.get(i).path);
        intent.putExtra("SONGNAME", this.songs.get(i).name);
        // If the editor is already in the task, the activities above it are closed and it gets
        // this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
