/*
 * Holds static helpers over the media store plus a few display formatters. Genre and playlist
 * member queries reuse MediaQuery's column list and row reader, adding audio_id so that the song
 * id is read instead of the member row id. Playlist helpers create, delete, list and append
 * through the content resolver.
 */
package app.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import app.media.MediaQuery;

import dj.mixer.musicplayer.virtualdj.Model.Album;
import dj.mixer.musicplayer.virtualdj.Model.Artist;
import dj.mixer.musicplayer.virtualdj.Model.Playlist;
import dj.mixer.musicplayer.virtualdj.Model.PlaylistSong;
import dj.mixer.musicplayer.virtualdj.Model.Songs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers shared by the screens.
 */
public final class FlowUtils {
    /** Opens the screen of the given class. */
    public static void openActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /** "mm:ss", or "h:mm:ss" from one hour. */
    public static String formatDuration(long ms) {
        long s = ms / 1000;
        // Seconds are truncated from ms. For example, 3725000 ms gives s=3725 and "1:02:05", while
        // 65000 ms gives "01:05".
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public static String formatSongCount(int n) {
        // Only exactly 1 is singular, so 0 gives "0 Songs".
        return n == 1 ? "1 Song" : n + " Songs";
    }

    public static String getArtistInfo(Artist artist) {
        int albums = artist.getAlbumCount();
        // For example, 2 albums and 1 song give "2 Albums • 1 Song".
        return albums + (albums == 1 ? " Album • " : " Albums • ") + formatSongCount(artist.getSongCount());
    }

    public static Uri getAlbumArtUri(long albumId) {
        // The album id is appended as the last path segment of the album-art content URI.
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    /** Groups the songs by album id, in first-seen order. */
    public static ArrayList<Album> toAlbums(List<Songs> songs) {
        LinkedHashMap<Long, Album> albums = new LinkedHashMap<>();
        for (Songs song : songs) {
            Album album = albums.get(song.albumId);
            // Songs of one album that are not next to each other still join the same Album, and
            // albums keep the order in which their first song was seen.
            if (album == null) albums.put(song.albumId, album = new Album());
            album.songs.add(song);
        }
        return new ArrayList<>(albums.values());
    }

    public static ArrayList<Songs> getGenreSongs(Context context, long genreId) {
        return MediaQuery.readSongs(members(context, MediaStore.Audio.Genres.Members.getContentUri("external", genreId), "title_key"));
    }

    /** The song columns of a members table, with the song id under audio_id and the member row under _id. */
    private static Cursor members(Context context, Uri uri, String order) {
        // copyOf grows the array by one null slot, which is then filled with audio_id.
        String[] projection = Arrays.copyOf(MediaQuery.PROJ, MediaQuery.PROJ.length + 1);
        projection[MediaQuery.PROJ.length] = "audio_id";
        try {
            return context.getContentResolver().query(uri, projection, null, null, order);
        } catch (SecurityException e) {
            // A missing permission gives null, which readSongs and getPlaylistSongs both treat as
            // empty.
            return null;
        }
    }

    public static ArrayList<Playlist> getPlaylists(Context context) {
        ArrayList<Playlist> playlists = new ArrayList<>();
        Cursor c = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, new String[]{"_id", "name"}, null, null, "name");
        if (c == null) return playlists;
        while (c.moveToNext()) playlists.add(new Playlist(c.getLong(0), c.getString(1)));
        c.close();
        return playlists;
    }

    public static boolean playlistExists(Context context, String name) {
        // The match is exact and case-sensitive via String.equals, and every playlist is reloaded
        // on each call.
        for (Playlist playlist : getPlaylists(context)) if (playlist.name.equals(name)) return true;
        return false;
    }

    public static long createPlaylist(Context context, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        Uri uri = context.getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
        // When the insert returns no URI, the result is -1 instead of an id.
        return uri == null ? -1 : ContentUris.parseId(uri);
    }

    public static void deletePlaylist(Context context, long playlistId) {
        context.getContentResolver().delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, "_id=?", new String[]{String.valueOf(playlistId)});
    }

    /** The playlist's songs in play order; each keeps its member row id. */
    public static ArrayList<Songs> getPlaylistSongs(Context context, long playlistId) {
        ArrayList<Songs> songs = new ArrayList<>();
        Cursor c = members(context, MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId), "play_order");
        if (c == null) return songs;
        while (c.moveToNext()) songs.add(new PlaylistSong(MediaQuery.readSong(c), c.getLong(c.getColumnIndex("_id")), playlistId));
        c.close();
        return songs;
    }

    /** Adds the songs not yet in the playlist after its last one; returns how many were added. */
    public static int addToPlaylist(Context context, List<Songs> songs, long playlistId, boolean showToast) {
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        HashSet<Long> present = new HashSet<>();
        // order ends as the highest existing play_order plus one, or 0 for an empty playlist. For
        // example, orders 0, 1 and 4 give a next value of 5.
        int order = 0;
        Cursor c = context.getContentResolver().query(uri, new String[]{"audio_id", "play_order"}, null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                present.add(c.getLong(0));
                order = Math.max(order, c.getInt(1) + 1);
            }
            c.close();
        }
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (Songs song : songs) {
            // HashSet.add returns false for an id already in the playlist or repeated earlier in
            // songs, so both kinds of duplicate are skipped.
            if (!present.add(song.id)) continue;
            ContentValues values = new ContentValues();
            values.put("audio_id", song.id);
            values.put("play_order", order++);
            rows.add(values);
        }
        // The count comes from the provider, so the toast and the return value report what was
        // actually inserted, which is 0 when rows is empty.
        int added = context.getContentResolver().bulkInsert(uri, rows.toArray(new ContentValues[0]));
        // For example, one added song shows "1 song added to playlist".
        if (showToast) Toast.makeText(context, added + (added == 1 ? " song" : " songs") + " added to playlist", Toast.LENGTH_SHORT).show();
        return added;
    }

    /** True when the active network is connected. */
    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which reads as not
        // connected.
        return info != null && info.isConnected();
    }
}
