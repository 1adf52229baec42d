package app.library.adapter;

import android.view.View;


/**
 * Handles a tap on the playlist's more button by forwarding the "more" action with the row
 * position.
 */
public class MoreClickListener implements View.OnClickListener {
    public final PlaylistAdapter playlistAdapter;
    public final int position;

    public MoreClickListener(PlaylistAdapter playlistAdapter, int position) {
        this.playlistAdapter = playlistAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        playlistAdapter.listener.onPlaylistClick(position, v, "more");
    }
}
