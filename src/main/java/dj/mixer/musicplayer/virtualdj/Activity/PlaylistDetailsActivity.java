/*
 * Shows a playlist's songs: the Playlist from the "playList" extra gives the title and id, and
 * refreshSongs loads that playlist's songs through FlowUtils into the shared details list. The
 * "more" action opens a confirmation dialog whose delete and cancel buttons go to
 * PlaylistSongRemover and PlaylistCancelListener; other row actions go to the base class.
 */
package dj.mixer.musicplayer.virtualdj.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.search.PlaylistBackListener;
import app.search.PlaylistCancelListener;
import app.search.PlaylistSongRemover;
import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Model.Playlist;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.Objects;

/**
 * A playlist's songs in play order; "more" asks to remove the song from the playlist.
 */
public class PlaylistDetailsActivity extends DetailsActivity {
    public Playlist playlist;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        playlist = (Playlist) getIntent().getSerializableExtra("playList");
        showDetails(playlist.name, new PlaylistBackListener(this));
        refreshSongs();
    }

    /**
     * Reloads the list by playlist id and replaces the adapter, so a second call shows the current
     * contents.
     */
    public void refreshSongs() {
        showSongs(FlowUtils.getPlaylistSongs(this, playlist.id), "playlist");
    }

    @Override
    public void onItemAction(int position, View view, String action) {
        // Only "more" is handled here; every other action keeps the base song handling.
        if (!action.equals("more")) {
            super.onItemAction(position, view, action);
            return;
        }
        Dialog dialog = new Dialog(this, R.style.DialogTheme2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.remove_playlist_dialog);
        // Transparent window background so only the dialog layout's own shape shows.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.tv_des)).setText("remove \"" + songs.get(position).title + "\" from the playlist ?");
        // The remover gets this activity, the row position and the dialog.
        dialog.findViewById(R.id.tv_delete_rkappzia).setOnClickListener(new PlaylistSongRemover(this, position, dialog));
        dialog.findViewById(R.id.tv_cancel_rkappzia).setOnClickListener(new PlaylistCancelListener(this, dialog));
        dialog.show();
    }
}
