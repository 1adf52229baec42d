/*
 * Stands in for the platform media provider in Robolectric tests. onCreate builds an in-memory
 * SQLite database with song, genre and playlist tables plus two member views. query, insert,
 * delete and openFile route each URI through one UriMatcher to those tables. A match code indexes
 * TABLES for reads and MAPS for the join tables that member writes go to, so the two arrays and
 * the addURI codes must stay aligned. Tests seed rows with addSong, add or direct SQL on db, and
 * the app under test reads them back through content URIs.
 */
package dj.mixer.musicplayer.virtualdj;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Test-only media store (authority "media") over in-memory SQLite: songs, genres, playlists and their members;
 * any volume; a song inserted with relative_path gets its file under external storage.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Indexed by match code. Members URIs (2 and 4) read from the views, whose owner column holds
     * the genre or playlist id, and code 5 (one song by id) reads audio again.
     */
    private static final String[] TABLES = {"audio", "genres", "genre_members", "playlists", "playlist_members", "audio"};
    /**
     * Also indexed by match code. Only members URIs have an entry, and their inserts and deletes
     * go to the join table rather than to the view.
     */
    private static final String[] MAPS = {null, null, "genres_map", null, "playlists_map", null};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        // The * segment accepts any volume name such as external, and # matches only a numeric id.
        // A URI that matches none of these yields NO_MATCH (-1), which makes the array lookups
        // below throw.
        MATCHER.addURI("media", "*/audio/media", 0);
        MATCHER.addURI("media", "*/audio/genres", 1);
        MATCHER.addURI("media", "*/audio/genres/#/members", 2);
        MATCHER.addURI("media", "*/audio/playlists", 3);
        MATCHER.addURI("media", "*/audio/playlists/#/members", 4);
        MATCHER.addURI("media", "*/audio/media/#", 5);
    }
    /**
     * Public so tests can seed and inspect rows with raw SQL; it is set only in onCreate.
     */
    public SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so each provider instance starts empty and
        // nothing outlives the test.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio(_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, title_key TEXT, artist TEXT, artist_id INTEGER, artist_key TEXT,"
                + " album TEXT, album_id INTEGER, album_key TEXT, track INTEGER, year INTEGER, duration INTEGER, is_music INTEGER DEFAULT 1, date_added INTEGER,"
                + " relative_path TEXT, mime_type TEXT, _size INTEGER, is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER)");
        db.execSQL("CREATE TABLE genres(_id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE genres_map(_id INTEGER PRIMARY KEY, audio_id INTEGER, genre_id INTEGER)");
        db.execSQL("CREATE TABLE playlists(_id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE playlists_map(_id INTEGER PRIMARY KEY, audio_id INTEGER, playlist_id INTEGER, play_order INTEGER)");
        // The views join each map row to its song and rename the genre or playlist id to owner, so
        // owner() can filter both kinds with one column name.
        db.execSQL("CREATE VIEW genre_members AS SELECT m._id, m.audio_id, m.genre_id AS owner, a.title, a.title_key, a.track, a.year, a.duration, a._data, a.album_id, a.album, a.artist_id, a.artist FROM genres_map m JOIN audio a ON a._id = m.audio_id");
        db.execSQL("CREATE VIEW playlist_members AS SELECT m._id, m.audio_id, m.playlist_id AS owner, m.play_order, a.title, a.title_key, a.track, a.year, a.duration, a._data, a.album_id, a.album, a.artist_id, a.artist FROM playlists_map m JOIN audio a ON a._id = m.audio_id");
        return true;
    }

    /** Adds a song; its keys are the lower-case names. */
    public void addSong(long id, String title, String album, long albumId, String artist, long artistId, int track, int year) {
        ContentValues v = new ContentValues();
        v.put("_id", id);
        // Path and duration are derived so tests can predict them. Song 3 titled Gamma gets
        // /sdcard/Music/Gamma.mp3 and a duration of 180000 + 3 * 1000 = 183000 ms.
        v.put("_data", "/sdcard/Music/" + title + ".mp3");
        v.put("title", title);
        v.put("title_key", title.toLowerCase());
        v.put("album", album);
        v.put("album_id", albumId);
        v.put("album_key", album.toLowerCase());
        v.put("artist", artist);
        v.put("artist_id", artistId);
        v.put("artist_key", artist.toLowerCase());
        v.put("track", track);
        v.put("year", year);
        v.put("duration", 180000 + id * 1000);
        db.insert("audio", null, v);
    }

    /** Adds a song file under its own path. */
    public void add(String path, String title) {
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("title", title);
        // The display name is the path's last segment, the other columns get fixed values, and
        // SQLite assigns _id.
        values.put("_display_name", new File(path).getName());
        values.put("artist", "Artist");
        values.put("artist_id", 1);
        values.put("album", "Album");
        db.insert("audio", null, values);
    }

    /**
     * For members URIs, adds the genre or playlist id from the URI to the selection; other
     * selections pass through unchanged. For .../external/audio/genres/1/members the segments are
     * external, audio, genres, 1, members, so index 3 gives owner = 1. A selection title = ? then
     * becomes (title = ?) AND owner = 1.
     */
    private String owner(Uri uri, String selection) {
        int match = MATCHER.match(uri);
        if (match != 2 && match != 4) return selection;
        String own = "owner = " + uri.getPathSegments().get(3);
        return selection == null ? own : "(" + selection + ") AND " + own;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // A single-song URI replaces any caller selection with its id, taken from the last segment
        // and bound as an argument.
        if (MATCHER.match(uri) == 5) {
            selection = "_id = ?";
            args = new String[]{uri.getLastPathSegment()};
        }
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLES[MATCHER.match(uri)]);
        return builder.query(db, projection, owner(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        // Copies the values so the added _data and owner columns do not change the caller's
        // object.
        values = new ContentValues(values);
        String name = values.getAsString("_display_name");
        // With relative_path, the file path is built under external storage and .mp3 is appended
        // when missing. For example, relative_path Ringtones/X and display name bob give
        // <external>/Ringtones/X/bob.mp3. This branch requires _display_name to be set.
        if (values.containsKey("relative_path"))
            values.put("_data", new File(Environment.getExternalStorageDirectory(), values.getAsString("relative_path") + "/" + (name.endsWith(".mp3") ? name : name + ".mp3")).getPath());
        // Members inserts take the owner id from path segment 3 and write to the join table. The
        // returned URI appends the new row id, which is -1 if SQLite's insert fails.
        if (MAPS[match] != null) values.put(match == 2 ? "genre_id" : "playlist_id", Long.parseLong(uri.getPathSegments().get(3)));
        return ContentUris.withAppendedId(uri, db.insert(MAPS[match] != null ? MAPS[match] : TABLES[match], null, values));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Resolves the path through query, so the URI must name a row with _data. Parent
        // directories are created so a write mode can create the file in a fresh storage
        // directory.
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int match = MATCHER.match(uri);
        // Plain tables take the caller's selection as is. Members deletes are limited to the
        // genre_id or playlist_id from the URI, combined with the selection the same way owner()
        // does.
        if (MAPS[match] == null) return db.delete(TABLES[match], selection, args);
        String own = (match == 2 ? "genre_id = " : "playlist_id = ") + uri.getPathSegments().get(3);
        return db.delete(MAPS[match], selection == null ? own : "(" + selection + ") AND " + own, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Updates are accepted but change nothing and report zero rows.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }
}
