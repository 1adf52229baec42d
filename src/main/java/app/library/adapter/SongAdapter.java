package app.library.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dj.mixer.musicplayer.virtualdj.Model.Songs;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;

import app.util.FlowUtils;

/**
 * Song rows shared by the album, artist, playlist, genres and songs screens. type selects which
 * screen receives the clicks and which song field fills the second line.
 */
public class SongAdapter extends RecyclerView.Adapter {
    public final ArrayList<Songs> songs;
    public Activity activity;
    /**
     * Must not be null: it is compared with equals() at bind time and used as a switch key on
     * click, and both throw NullPointerException on null.
     */
    public String type;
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

        // Artist lists show a different song field in the second line
        TextView textView;
        String str;
        // Both branches write to the same view. Only the text differs: the artist for "artist"
        // lists, the title for all others.
        if (type.equals("artist")) {
            textView = viewHolder.artist;
            str = songs.get(position).artistName;
        } else {
            textView = viewHolder.artist;
            str = songs.get(position).title;
        }
        textView.setText(str);

        viewHolder.duration.setText(FlowUtils.formatDuration(songs.get(position).duration));

        // Both listeners capture the bind-time position, which is what the receiving screen gets
        // as the item index.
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

            ImageView thumb = (ImageView) v.findViewById(R.id.iv_thumb);

            title = (TextView) v.findViewById(R.id.tv_song_name);

            artist = (TextView) v.findViewById(R.id.tv_artist_name);

            LinearLayout pausePlay = (LinearLayout) v.findViewById(R.id.ly_play_pause);

            ImageView playPause = (ImageView) v.findViewById(R.id.iv_play_pause);

            duration = (TextView) v.findViewById(R.id.tv_duration);

            moreButton = (ImageView) v.findViewById(R.id.iv_more);
        }
    }

    public interface SongListener {
    }
}
