/*
 * On a tap, reads the holder's current binding position and passes the artist id of the first song
 * of that artist's first album to the adapter's listener.
 */
package app.library.adapter;

import android.view.View;

public class ArtistClickListener implements View.OnClickListener {
    public final ArtistAdapter adapter;
    public final ArtistAdapter.ArtistViewHolder holder;

    public ArtistClickListener(ArtistAdapter adapter, ArtistAdapter.ArtistViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(adapter.artists.get(holder.getBindingAdapterPosition()).getFirstAlbum().getFirstSong().artistId);
    }
}
