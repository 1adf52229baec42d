/*
 * Shows one artist's songs: queries by the "artistId" extra (-1 if missing), newest year first,
 * then album, track and title, titles the screen with the first song's artist name, or empty when
 * there are none, and lists them.
 */
package dj.mixer.musicplayer.virtualdj.Activity;

import android.os.Bundle;

import app.media.MediaQuery;
import app.search.ArtistBackListener;

import dj.mixer.musicplayer.virtualdj.Model.Songs;

import java.util.ArrayList;

public class ArtistDetailsActivity extends DetailsActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ArrayList<Songs> songs = MediaQuery.readSongs(MediaQuery.query(this, "artist_id=?", new String[]{String.valueOf(getIntent().getLongExtra("artistId", -1))}, "year DESC, album_key, track, title_key"));
        showDetails(songs.isEmpty() ? "" : songs.get(0).artistName, new ArtistBackListener(this));
        showSongs(songs, "artist");
    }
}
