/*
 * Sends a tap on a song's more button, with the action "more", the bound position and the tapped
 * view, to the screen that owns the list, picked by the adapter's type. Details screens are
 * reached by casting the adapter's activity, and the songs tab by casting the adapter's listener.
 * A type that matches no case does nothing.
 */
package app.library.adapter;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.Activity.AlbumDetailsActivity;
import dj.mixer.musicplayer.virtualdj.Activity.ArtistDetailsActivity;
import dj.mixer.musicplayer.virtualdj.Activity.GenresDetailsActivity;
import dj.mixer.musicplayer.virtualdj.Activity.PlaylistDetailsActivity;

import app.library.ui.SongsFragment.SongActionListener;

public class SongMoreClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final int position;


    public SongMoreClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null type throws NullPointerException, because a switch on a String calls hashCode on
        // it.
        switch (adapter.type) {
            case "album":
                ((AlbumDetailsActivity) adapter.activity).onItemAction(position, v, "more");
                break;
            case "artist":
                ((ArtistDetailsActivity) adapter.activity).onItemAction(position, v, "more");
                break;
            case "playlist":
                ((PlaylistDetailsActivity) adapter.activity).onItemAction(position, v, "more");
                break;
            case "songs":
                // The songs tab is the only case that goes through the listener rather than the
                // activity, and that listener must be a SongActionListener or the cast throws.
                SongAdapter.SongListener songListener = adapter.listener;
                ((SongActionListener) songListener).onSongAction(position, v, "more", false);
                break;
            case "genres":
                ((GenresDetailsActivity) adapter.activity).onItemAction(position, v, "more");
                break;
        }
    }
}
