/*
 * Remove handler for one row of a playlist details screen. It takes the song at the given position
 * and deletes its row from that playlist's MediaStore members table, matched by id. It then
 * notifies observers of the table, reloads the activity's songs and closes the dialog. The delete
 * uses an "_id in (...)" selection with one placeholder per id, and here the list always holds one
 * song.
 */
package app.search;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import dj.mixer.musicplayer.virtualdj.Activity.PlaylistDetailsActivity;
import dj.mixer.musicplayer.virtualdj.Model.PlaylistSong;

import java.util.ArrayList;
import java.util.Collections;

public class PlaylistSongRemover implements View.OnClickListener {
    public final PlaylistDetailsActivity activity;
    public final int position;
    public final Dialog dialog;

    public PlaylistSongRemover(
            PlaylistDetailsActivity activity, int position, Dialog dialog) {

        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Context context = activity;
        // The item at position is cast to PlaylistSong, so any other element type throws
        // ClassCastException. Its playlistId chooses the members URI below.
        ArrayList<PlaylistSong> songs = new ArrayList<>(
                Collections.singleton(
                        (PlaylistSong) activity.songs.get(position)
                ));

        ContentResolver resolver = context.getContentResolver();
        Uri external = MediaStore.Audio.Playlists.Members
                .getContentUri("external", songs.get(0).playlistId);

        // ids holds each song id as a string, in list order, so they line up with the
        // placeholders.
        int index = songs.size();
        String[] ids = new String[index];
        for (int i=0; i < index; i++) {
            ids[i] = String.valueOf(songs.get(i).id);
        }

        // For one id, the loop below builds "_id in (?, ", which is then cut to "_id in (?)".
        String selection = "_id in (";

        for (String str : ids) {
            selection = selection + "?, ";
        }

        // Remove last ", " from selection and append ")".
        selection = selection.substring(0, selection.length() - 2) + ")";
        // A SecurityException is told; the refresh and dismiss still run.
        try {
            // The ids are passed as selection arguments and bound to the ? marks in order, not
            // written into the selection text.
            resolver.delete(external, selection, ids);

            // Notifying on the same members URI lets anything observing this playlist reload.
            context.getContentResolver().notifyChange(
                    external, null);
        } catch (SecurityException ignore) {
            Toast.makeText(context, "Could not remove the song", Toast.LENGTH_SHORT).show();
        }


        // The list is refreshed after the delete attempt, so it shows whatever the provider now
        // holds.
        activity.refreshSongs();
        dialog.dismiss();
    }
}
