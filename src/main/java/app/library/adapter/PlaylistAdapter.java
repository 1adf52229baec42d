/*
 * Shows each Playlist's name in a RecyclerView row and sends two kinds of taps to a single
 * PlaylistListener. A tap on the row arrives with the tag "next" through NextClickListener, and a
 * tap on the more icon arrives with the tag "more" through MoreClickListener. Each call carries
 * the bound position and the tapped view, and both click classes read listener at tap time, so the
 * owner only has to set it before the first tap.
 */
package app.library.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dj.mixer.musicplayer.virtualdj.Model.Playlist;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;

public class PlaylistAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public PlaylistListener listener;

    /**
     * The reference can't change, but the list's contents can, and getItemCount reads them on
     * every layout.
     */
    public final ArrayList<Playlist> playlists;

    public PlaylistAdapter(Activity activity, ArrayList<Playlist> playlists) {
        this.activity = activity;
        this.playlists = playlists;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PlaylistViewHolder viewHolder = (PlaylistViewHolder) holder;

        viewHolder.name.setText(playlists.get(position).name);

        // Both listeners keep the position from this bind.
        viewHolder.itemView.setOnClickListener(new NextClickListener(this, position));

        viewHolder.moreButton.setOnClickListener(new MoreClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.playlist_list_item, parent, false);
        return new PlaylistViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ImageView moreButton;

        public PlaylistViewHolder(View v) {
            super(v);

            name = v.findViewById(R.id.tv_playlist_name);

            moreButton = v.findViewById(R.id.iv_more);
        }
    }

    public interface PlaylistListener {
        /**
         * tag is "next" for a tap on the row body and "more" for the more button, and view is the
         * view that was tapped.
         */
        void onPlaylistClick(int position, View view, String tag);
    }
}
