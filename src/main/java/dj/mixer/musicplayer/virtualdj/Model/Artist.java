/*
 * Groups an artist's albums and derives name and counts from them: the name from the first song of
 * the first album (empty when there is none), the song count by summing every album.
 */
package dj.mixer.musicplayer.virtualdj.Model;

import java.util.ArrayList;

public class Artist {
    public ArrayList<Album> albums = new ArrayList<>();

    public Album getFirstAlbum() {
        return albums.isEmpty() ? new Album() : albums.get(0);
    }

    public String getName() {
        return getFirstAlbum().getFirstSong().artistName;
    }

    public int getAlbumCount() {
        return albums.size();
    }

    public int getSongCount() {
        int count = 0;
        for (Album album : albums) count += album.songs.size();
        return count;
    }
}
