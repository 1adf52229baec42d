package app.ringtone.ui;

/**
 * One audio row found by SongSearchLoader. duration is in ms; title is the display name, as the
 * loader passes no separate title. playing marks the row being previewed. Album id and the
 * media store's duration text are passed but nothing reads them.
 */
public class RingtoneInfo {
    public String path, name, title, artist, album;
    public long duration;
    public boolean playing;

    public RingtoneInfo(String path, String name, String albumId, String artist, String album, String durationText, long duration) {
        this.path = path;
        this.name = name;
        this.title = name;
        this.artist = artist;
        this.album = album;
        this.duration = duration;
    }
}
