/*
 * Binds a list of Album objects to RecyclerView rows, showing each album's title and a song-count
 * line. Each row gets an AlbumClickListener that sends the album id of that album's first song to
 * the adapter's listener. The owner must assign listener before a row is tapped, because the click
 * listener reads it at tap time.
 */
package app.library.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dj.mixer.musicplayer.virtualdj.Model.Album;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;

import app.library.callback.ListItemCallback;
import app.util.FlowUtils;
import util.text.StringConcat;

public class AlbumAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Read by AlbumClickListener only when a row is tapped, so it can be assigned after the
     * adapter is attached.
     */
    public ListItemCallback listener;

    /**
     * Holds the caller's list itself, not a copy, and getItemCount and every bind read it
     * directly.
     */
    public ArrayList<Album> albums;

    public AlbumAdapter(Activity activity, ArrayList<Album> albums) {
        this.activity = activity;
        this.albums = albums;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View v = LayoutInflater.from(this.activity).inflate(R.layout.libalbum_rkappzia_list_item, parent, false);
        return new AlbumViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        albumViewHolder.title.setText(this.albums.get(position).getTitle());
        // An album whose songs list is null gets an empty second line instead of a song count.
        albumViewHolder.info.setText(this.albums.get(position).songs != null ? StringConcat.concat("", FlowUtils.formatSongCount(this.albums.get(position).songs.size())) : "");
        // A new listener is made on each bind and keeps this position, so a tap looks up the album
        // by the index the row was bound at.
        holder.itemView.setOnClickListener(new AlbumClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        public AlbumViewHolder(View v) {
            super(v);
            this.title = v.findViewById(R.id.tv_title_rkappzia);
            this.info = v.findViewById(R.id.tv_info);
        }

        public TextView title;
        public TextView info;
    }
}
