/*
 * Shows one album's songs: queries the media store by the "albumId" extra (-1 if missing), orders
 * them by track then title key, titles the screen with the first song's album name (empty when
 * there are none) and lists them.
 */
package dj.mixer.musicplayer.virtualdj.Activity;

import android.os.Bundle;

import app.media.MediaQuery;
import app.search.AlbumBackListener;

import dj.mixer.musicplayer.virtualdj.Model.Album;

public class AlbumDetailsActivity extends DetailsActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Album album = new Album();
        album.songs = MediaQuery.readSongs(MediaQuery.query(this, "album_id=?", new String[]{String.valueOf(getIntent().getLongExtra("albumId", -1))}, "track, title_key"));
        showDetails(album.getTitle(), new AlbumBackListener(this));
        showSongs(album.songs, "album");
    }
}
