package app.library.adapter;

import android.view.View;

import app.library.ui.PlaylistsFragment.ItemActionListener;

/**
 * Handles a tap on the playlist's more button by forwarding the "more" action with the row
 * position. The adapter's listener is cast to ItemActionListener.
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
        ((ItemActionListener) playlistAdapter.listener).onItemAction(position, v, "more");
    }
}
