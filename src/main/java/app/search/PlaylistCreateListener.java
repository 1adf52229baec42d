/*
 * Create button handler for a new-playlist dialog. It reads the typed name and shows a toast if
 * the name is empty. When no playlist with that name exists, it creates one, adds this dialog's
 * song to it, and closes the dialog. The input, activity, song and dialog are all given at
 * construction.
 */
package app.search;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Model.Songs;

import java.util.ArrayList;
import java.util.Collections;

public class PlaylistCreateListener implements View.OnClickListener {
    public final EditText input;
    public final Activity context;
    public final Songs songs;
    public final Dialog dialog;

    public PlaylistCreateListener(EditText input, Activity context, Songs songs, Dialog dialog) {
        this.input = input;
        this.context = context;
        this.songs = songs;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // trim makes a name of only spaces count as empty, and "  Rock " is stored as "Rock".
        String value = input.getText().toString().trim();
        if (value.isEmpty()) {
            Toast.makeText(context, "Enter Your Playlist Name", Toast.LENGTH_SHORT).show();
        }
        else if (!FlowUtils.playlistExists(context, value)) {
            // createPlaylist runs first as an argument, and its result is the target passed to
            // addToPlaylist. The song is wrapped in a new one-element ArrayList.
            try {
                // Creates the playlist, then adds this one song. A failure is printed and told, and
                // the dialog still closes.
                FlowUtils.addToPlaylist(
                        context,
                        new ArrayList<>(Collections.singleton(songs)),
                        FlowUtils.createPlaylist(context, value),
                        true);
            } catch (Throwable err) {
                err.printStackTrace();
                Toast.makeText(context, "Could not add the song to the playlist", Toast.LENGTH_SHORT).show();
            }

            dialog.dismiss();
        }
    }
}
