package dj.mixer.musicplayer.virtualdj.Model;

/**
 * A song as a member of a playlist: id is the member row, the inherited id the song.
 */
public class PlaylistSong extends Songs {
    public final long id, playlistId;

    public PlaylistSong(Songs s, long id, long playlistId) {
        super(s.id, s.title, s.trackNumber, s.duration, s.path, s.albumId, s.albumName, s.artistId, s.artistName);
        this.id = id;
        this.playlistId = playlistId;
    }
}
