/*
 * Builds GenresFragment.genres from the media store's genre table, sorted by name. It keeps only
 * genres with at least one song and deletes the others from the store. GenresFragment runs it from
 * onCreateView, before onViewCreated reads the list.
 */
package app.library.ui;

import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Model.Genres;

import java.util.ArrayList;
import java.util.Objects;

public class GenreLoader implements Runnable {

    public final GenresFragment fragment;

    public GenreLoader(GenresFragment genresFragment) {
        this.fragment = genresFragment;
    }

    @Override
    public void run() {

        Context context = Objects.requireNonNull(fragment.getContext());
        Cursor cursor = null;
        try {
            // Only the id and name columns are requested, so column 0 is the id and column 1 the
            // name.
            cursor = context.getContentResolver().query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, new String[]{BaseColumns._ID, MediaStore.Audio.GenresColumns.NAME}, null, null, MediaStore.Audio.GenresColumns.NAME);
        } catch (SecurityException ex) {
            // without storage permission no genres are listed
        }

        ArrayList<Genres> genres = new ArrayList<>();
        // A query that failed or returned null leaves the list empty, never null.
        if (cursor != null) {
            if (cursor.moveToFirst())
                do {
                    long id = cursor.getLong(0);
                    int songCount;
                    // Songs are counted once per genre; for example, a genre with id 7 and no
                    // songs gives a count of 0 and goes to the delete branch.
                    Genres genre = new Genres(id, cursor.getString(1), songCount = FlowUtils.getGenreSongs(context, id).size());
                    if (songCount > 0) {
                        genres.add(genre);
                    } else {
                        // genres without songs are removed from the media store
                        try {
                            // Deletes only the row whose _id equals this genre's id; a failure is
                            // printed and the loop goes on.
                            context.getContentResolver().delete(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, BaseColumns._ID + " == " + id, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } while (cursor.moveToNext());
            cursor.close();
        }
        fragment.genres = genres;

    }
}
