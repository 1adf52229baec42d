/*
 * Deletes a playlist by id, then refreshes the fragment's list and closes the dialog it was given.
 */
package app.library.ui;

import android.app.Dialog;
import android.view.View;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Model.Playlist;

public class RemovePlaylistClickListener implements View.OnClickListener {
    public final PlaylistsFragment fragment;
    public final Playlist playlist;
    public final Dialog dialog;

    public RemovePlaylistClickListener(PlaylistsFragment fragment, Playlist playlist, Dialog dialog) {
        this.fragment = fragment;
        this.playlist = playlist;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        FlowUtils.deletePlaylist(fragment.getContext(), playlist.id);
        // The reload is called only after the delete call returns, so the list is read after the
        // delete has been issued.
        fragment.reloadPlaylists();
        dialog.dismiss();
    }
}
