package dj.mixer.musicplayer.virtualdj;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

/**
 * Test-only media store (authority "media") over in-memory SQLite: songs, genres, playlists and their members.
 */
public class FakeMediaStore extends ContentProvider {
    private static final String[] TABLES = {"audio", "genres", "genre_members", "playlists", "playlist_members"};
    private static final String[] MAPS = {null, null, "genres_map", null, "playlists_map"};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        MATCHER.addURI("media", "external/audio/media", 0);
        MATCHER.addURI("media", "external/audio/genres", 1);
        MATCHER.addURI("media", "external/audio/genres/#/members", 2);
        MATCHER.addURI("media", "external/audio/playlists", 3);
        MATCHER.addURI("media", "external/audio/playlists/#/members", 4);
    }
    public SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio(_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, title_key TEXT, artist TEXT, artist_id INTEGER, artist_key TEXT,"
                + " album TEXT, album_id INTEGER, album_key TEXT, track INTEGER, year INTEGER, duration INTEGER, is_music INTEGER DEFAULT 1, date_added INTEGER, datetaken INTEGER)");
        db.execSQL("CREATE TABLE genres(_id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE genres_map(_id INTEGER PRIMARY KEY, audio_id INTEGER, genre_id INTEGER)");
        db.execSQL("CREATE TABLE playlists(_id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE playlists_map(_id INTEGER PRIMARY KEY, audio_id INTEGER, playlist_id INTEGER, play_order INTEGER)");
        db.execSQL("CREATE VIEW genre_members AS SELECT m._id, m.audio_id, m.genre_id AS owner, a.title, a.title_key, a.track, a.year, a.duration, a._data, a.album_id, a.album, a.artist_id, a.artist FROM genres_map m JOIN audio a ON a._id = m.audio_id");
        db.execSQL("CREATE VIEW playlist_members AS SELECT m._id, m.audio_id, m.playlist_id AS owner, m.play_order, a.title, a.title_key, a.track, a.year, a.duration, a._data, a.album_id, a.album, a.artist_id, a.artist FROM playlists_map m JOIN audio a ON a._id = m.audio_id");
        return true;
    }

    /** Adds a song; its keys are the lower-case names. */
    public void addSong(long id, String title, String album, long albumId, String artist, long artistId, int track, int year) {
        ContentValues v = new ContentValues();
        v.put("_id", id);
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

    private String owner(Uri uri, String selection) {
        int match = MATCHER.match(uri);
        if (match != 2 && match != 4) return selection;
        String own = "owner = " + uri.getPathSegments().get(3);
        return selection == null ? own : "(" + selection + ") AND " + own;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLES[MATCHER.match(uri)]);
        return builder.query(db, projection, owner(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        values = new ContentValues(values);
        if (MAPS[match] != null) values.put(match == 2 ? "genre_id" : "playlist_id", Long.parseLong(uri.getPathSegments().get(3)));
        return ContentUris.withAppendedId(uri, db.insert(MAPS[match] != null ? MAPS[match] : TABLES[match], null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int match = MATCHER.match(uri);
        if (MAPS[match] == null) return db.delete(TABLES[match], selection, args);
        String own = (match == 2 ? "genre_id = " : "playlist_id = ") + uri.getPathSegments().get(3);
        return db.delete(MAPS[match], selection == null ? own : "(" + selection + ") AND " + own, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
