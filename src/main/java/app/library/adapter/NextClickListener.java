package app.library.adapter;

import android.view.View;


/**
 * Handles a tap on the playlist row itself by forwarding the "next" action with the captured
 * position.
 */
public class NextClickListener implements View.OnClickListener {
    public final PlaylistAdapter playlistAdapter;
    public final int position;

    public NextClickListener(PlaylistAdapter playlistAdapter, int position) {
        this.playlistAdapter = playlistAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        playlistAdapter.listener.onPlaylistClick(this.position, v, "next");
    }
}
