package app.ringtone.ui.model;

import android.content.Context;

/**
 * Tags of the song being edited, read from its media store row.
 */
public class SongInfo {
    public String artist, album, title;

    public SongInfo(Context context) {
    }
}
