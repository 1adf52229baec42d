package app.library.adapter;

import android.view.View;

/**
 * Sends the key of the album at the position captured at bind time to the adapter's listener.
 */
public class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final int position;

    public AlbumClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(adapter.albums.get(position).getFirstSong().albumId);
    }
}
