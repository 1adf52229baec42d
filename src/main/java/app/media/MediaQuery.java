/*
 * Runs media store audio queries that are always limited to music rows with a non-empty title,
 * with any caller selection ANDed in. It also turns cursor rows into Songs using the shared PROJ
 * column list. Members-table queries elsewhere reuse PROJ and readSong, which is why readSong
 * looks for audio_id first.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import dj.mixer.musicplayer.virtualdj.Model.Songs;

import java.util.ArrayList;

/**
 * Queries the music songs of the media store.
 */
public class MediaQuery {
    /**
     * readSong looks up every one of these names, so any cursor passed to it must include them
     * all.
     */
    public static final String[] PROJ = {"_id", "title", "track", "duration", "_data", "album_id", "album", "artist_id", "artist"};

    public static Cursor query(Context context, String selection, String[] args, String sortOrder) {
        try {
            // The caller's selection is wrapped in parentheses so an OR inside it cannot bypass
            // the fixed filter. For example, "a=1 OR b=2" becomes "is_music=1 AND title != '' AND
            // (a=1 OR b=2)".
            return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJ, "is_music=1 AND title != ''" + (selection == null ? "" : " AND (" + selection + ")"), args, sortOrder);
        } catch (SecurityException e) {
            // A null return means no read permission, and readSongs treats it as no songs.
            return null;
        }
    }

    /** Reads and closes the cursor. */
    public static ArrayList<Songs> readSongs(Cursor c) {
        ArrayList<Songs> songs = new ArrayList<>();
        if (c == null) return songs;
        while (c.moveToNext()) songs.add(readSong(c));
        // The cursor is closed here, so callers must not use it after readSongs returns.
        c.close();
        return songs;
    }

    /** The song of the cursor's row; its id is audio_id where the cursor has it (members), else _id. */
    public static Songs readSong(Cursor c) {
        // On a members table, _id is the member row, so audio_id is preferred to get the real song
        // id.
        int idColumn = c.getColumnIndex("audio_id") >= 0 ? c.getColumnIndex("audio_id") : c.getColumnIndex("_id");
        return new Songs(c.getLong(idColumn), c.getString(c.getColumnIndex("title")), c.getInt(c.getColumnIndex("track")), c.getLong(c.getColumnIndex("duration")),
                c.getString(c.getColumnIndex("_data")), c.getLong(c.getColumnIndex("album_id")), c.getString(c.getColumnIndex("album")), c.getLong(c.getColumnIndex("artist_id")), c.getString(c.getColumnIndex("artist")));
    }
}
