/*
 * Immutable genre id, name and song count; Serializable so it can travel as the "genres" intent
 * extra.
 */
package dj.mixer.musicplayer.virtualdj.Model;

import java.io.Serializable;

public class Genres implements Serializable {
    public final long id;
    public final String name;
    public final int songCount;

    public Genres(long id, String name, int songCount) {
        this.id = id;
        this.name = name;
        this.songCount = songCount;
    }
}
