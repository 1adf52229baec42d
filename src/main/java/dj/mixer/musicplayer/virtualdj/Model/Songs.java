/*
 * Holds one song's ids, title, path, duration, track, album and artist in public mutable fields,
 * built from the full constructor or as a blank placeholder.
 */
package dj.mixer.musicplayer.virtualdj.Model;

/**
 * One song of the media store.
 */
public class Songs {
    public long id, albumId, artistId, duration;
    public String title, path, albumName, artistName;
    public int trackNumber;

    /**
     * Blank song: ids -1, empty strings, track and duration 0; Album and Artist return it when
     * empty, so their names come out empty rather than null.
     */
    public Songs() {
        this(-1, "", 0, 0, "", -1, "", -1, "");
    }

    public Songs(long id, String title, int trackNumber, long duration, String path, long albumId, String albumName, long artistId, String artistName) {
        this.id = id;
        this.title = title;
        this.trackNumber = trackNumber;
        this.duration = duration;
        this.path = path;
        this.albumId = albumId;
        this.albumName = albumName;
        this.artistId = artistId;
        this.artistName = artistName;
    }
}
