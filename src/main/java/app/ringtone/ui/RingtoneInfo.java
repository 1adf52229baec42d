package app.ringtone.ui;

/**
 * One audio row found by SongSearchLoader. duration is in ms; title is the display name, as the
 * loader passes no separate title. playing marks the row being previewed.
 */
public class RingtoneInfo {
    public String path, name, title, albumId, artist, album, durationText;
    public long duration;
    public boolean playing;

    public RingtoneInfo(String path, String name, String albumId, String artist, String album, String durationText, long duration) {
        this.path = path;
        this.name = name;
        this.title = name;
        this.albumId = albumId;
        this.artist = artist;
        this.album = album;
        this.durationText = durationText;
        this.duration = duration;
    }
}
