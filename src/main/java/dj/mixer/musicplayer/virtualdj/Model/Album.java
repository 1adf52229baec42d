/*
 * Groups an album's songs; the title comes from the first song, or is empty for an empty album
 * through a blank Songs.
 */
package dj.mixer.musicplayer.virtualdj.Model;

import java.util.ArrayList;

public class Album {
    public ArrayList<Songs> songs = new ArrayList<>();

    public Songs getFirstSong() {
        return songs.isEmpty() ? new Songs() : songs.get(0);
    }

    public String getTitle() {
        return getFirstSong().albumName;
    }
}
