/*
 * Binds a list of Songs to RecyclerView rows with a title, a second line and a formatted duration,
 * and installs two click listeners on each row. The type string decides what the second line
 * shows. It also decides where taps go in SongPlayClickListener and SongMoreClickListener. The
 * types "album", "artist", "playlist" and "genres" send taps to the matching details activity,
 * which activity must be. The type "songs" sends them to listener, cast to
 * SongsFragment.SongActionListener.
 */
package app.library.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dj.mixer.musicplayer.virtualdj.Model.Songs;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;

import app.util.FlowUtils;

public class SongAdapter extends RecyclerView.Adapter {
    public final ArrayList<Songs> songs;
    public Activity activity;
    /**
     * Expected to be one of "album", "artist", "playlist", "songs" or "genres". It must not be
     * null, since bind calls type.equals on it and both click listeners switch on it.
     */
    public String type;
    /**
     * Read only when type is "songs", and in that case it must be a
     * SongsFragment.SongActionListener.
     */
    public SongListener listener;

    public SongAdapter(Activity activity, ArrayList<Songs> songs, String type) {
        this.activity = activity;
        this.songs = songs;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.activity).inflate(R.layout.libsongs_rkappzia_list_item, parent, false);
        return new SongViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SongViewHolder viewHolder = (SongViewHolder) holder;

        // The first line shows the song's title.
        viewHolder.title.setText(songs.get(position).title);

        // Artist lists show a different song field in the second line: the artist for "artist"
        // lists, the title for all others.
        viewHolder.artist.setText(type.equals("artist") ? songs.get(position).artistName : songs.get(position).title);

        viewHolder.duration.setText(FlowUtils.formatDuration(songs.get(position).duration));

        // Each bind makes new listeners that hold this position: the more button sends "more" and
        // the row body sends "play_pause".
        viewHolder.moreButton.setOnClickListener(new SongMoreClickListener(this, position));

        viewHolder.itemView.setOnClickListener(new SongPlayClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {
        public TextView artist;

        public TextView duration;

        public ImageView moreButton;

        public TextView title;

        public SongViewHolder(View v) {
            super(v);

            title = v.findViewById(R.id.tv_song_name);

            artist = v.findViewById(R.id.tv_artist_name);

            duration = v.findViewById(R.id.tv_duration);

            moreButton = v.findViewById(R.id.iv_more);
        }
    }

    /**
     * Declares no methods, so taps reach the fragment only through a cast to
     * SongsFragment.SongActionListener.
     */
    public interface SongListener {
    }
}
