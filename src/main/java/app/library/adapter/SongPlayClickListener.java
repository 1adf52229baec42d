/*
 * Sends a tap on a song row, with the action "play_pause", to the screen that owns the list,
 * chosen by the adapter's type just as in SongMoreClickListener, and then redraws the whole list.
 * Each cast must match the type: for example, an "album" adapter whose activity is not an
 * AlbumDetailsActivity throws ClassCastException.
 */
package app.library.adapter;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.Activity.AlbumDetailsActivity;
import dj.mixer.musicplayer.virtualdj.Activity.ArtistDetailsActivity;
import dj.mixer.musicplayer.virtualdj.Activity.GenresDetailsActivity;
import dj.mixer.musicplayer.virtualdj.Activity.PlaylistDetailsActivity;

import app.library.ui.SongsFragment.SongActionListener;

public class SongPlayClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final int position;

    public SongPlayClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null type throws NullPointerException here, before any handler runs.
        switch (adapter.type) {
            case "album":
                ((AlbumDetailsActivity) adapter.activity).onItemAction(position, v, "play_pause");
                break;
            case "artist":
                ((ArtistDetailsActivity) adapter.activity).onItemAction(position, v, "play_pause");
                break;
            case "playlist":
                ((PlaylistDetailsActivity) adapter.activity).onItemAction(position, v, "play_pause");
                break;
            case "songs":
                SongAdapter.SongListener songListener = adapter.listener;
                ((SongActionListener) songListener).onSongAction(position, v, "play_pause", false);
                break;
            case "genres":
                ((GenresDetailsActivity) adapter.activity).onItemAction(position, v, "play_pause");
                break;
        }
        // Runs after the routing call for every type, including one that matches no case, so every
        // row rebinds once the handler returns.
        adapter.notifyDataSetChanged();

    }
}
