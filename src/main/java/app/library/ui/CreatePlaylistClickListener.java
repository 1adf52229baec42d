/*
 * Handles the create button of a playlist-name dialog. It trims the typed name and rejects an
 * empty name, or one that already exists, with a short toast. Otherwise it creates the playlist,
 * refreshes the fragment's list and closes the dialog.
 */
package app.library.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.R;

import java.util.Objects;

public class CreatePlaylistClickListener implements View.OnClickListener {
    public final PlaylistsFragment fragment;
    public final EditText nameInput;
    public final Dialog dialog;

    public CreatePlaylistClickListener(PlaylistsFragment fragment, EditText nameInput, Dialog dialog) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String string = nameInput.getText().toString().trim();
        // A name made only of spaces trims to empty and is rejected; the dialog stays open.
        if (string.isEmpty()) {
            Toast.makeText(fragment.getActivity(), "Enter Your Playlist Name", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!FlowUtils.playlistExists(Objects.requireNonNull(fragment.getActivity()), string)) {
            FlowUtils.createPlaylist(fragment.getActivity(), string);
            fragment.reloadPlaylists();
            dialog.dismiss();
        } else {
            // On a duplicate name the dialog stays open so the name can be changed.
            Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.playlist_exists, string), Toast.LENGTH_SHORT).show();
        }
    }
}
