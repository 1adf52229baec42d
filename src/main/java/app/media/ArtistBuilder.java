/*
 * Builds an artist list from albums in one pass, creating an Artist the first time an artist id
 * appears and appending each later album to it.
 */
package app.media;

import dj.mixer.musicplayer.virtualdj.Model.Album;
import dj.mixer.musicplayer.virtualdj.Model.Artist;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ArtistBuilder {
    /** Groups the albums by artist id, in first-seen order. */
    public static ArrayList<Artist> fromAlbums(List<Album> albums) {
        LinkedHashMap<Long, Artist> artists = new LinkedHashMap<>();
        for (Album album : albums) {
            // Each album is filed under the artist id of the song getFirstSong returns, so the
            // other songs of the album do not affect which artist it goes to.
            Artist artist = artists.get(album.getFirstSong().artistId);
            if (artist == null) artists.put(album.getFirstSong().artistId, artist = new Artist());
            artist.albums.add(album);
        }
        // A LinkedHashMap keeps insertion order, so artists come out in the order their first
        // album appears in the input.
        return new ArrayList<>(artists.values());
    }
}
