/*
 * Immutable playlist id and name; Serializable so it can travel as the "playList" intent extra.
 */
package dj.mixer.musicplayer.virtualdj.Model;

import java.io.Serializable;

public class Playlist implements Serializable {
    public final long id;
    public final String name;

    public Playlist(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
