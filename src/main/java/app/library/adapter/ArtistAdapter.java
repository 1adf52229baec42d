/*
 * Binds a list of Artist objects to RecyclerView rows, showing each artist's name and the info
 * text built by FlowUtils.getArtistInfo. Taps go to ArtistClickListener, which sends the artist id
 * of the first song of the artist's first album to the adapter's listener. Unlike the album and
 * genre adapters, the click listener keeps the view holder rather than a fixed position, so the
 * row is resolved when it is tapped.
 */
package app.library.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dj.mixer.musicplayer.virtualdj.Model.Artist;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;

import app.library.callback.ListItemCallback;
import app.util.FlowUtils;

public class ArtistAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public ListItemCallback listener;

    /**
     * Holds the caller's list, not a copy, and every bind and getItemCount read it directly.
     */
    public ArrayList<Artist> artists;

    public ArtistAdapter(Activity activity, ArrayList<Artist> artists) {
        this.activity = activity;
        this.artists = artists;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.activity).inflate(R.layout.libalbum_rkappzia_list_item, parent, false);
        return new ArtistViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistViewHolder artistViewHolder = (ArtistViewHolder) holder;
        artistViewHolder.title.setText(this.artists.get(position).getName());
        artistViewHolder.info.setText(FlowUtils.getArtistInfo(this.artists.get(holder.getBindingAdapterPosition())));
        // Passing the holder lets the listener ask for the row's current position at tap time, so
        // a row that moved after binding still maps to its own artist.
        holder.itemView.setOnClickListener(new ArtistClickListener(this, artistViewHolder));
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder {

        public ArtistViewHolder(View v) {
            super(v);
            this.title = v.findViewById(R.id.tv_title_rkappzia);
            this.info = v.findViewById(R.id.tv_info);
        }

        public TextView title;
        public TextView info;
    }
}
