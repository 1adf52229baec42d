/*
 * Shows one genre's songs: the Genres object from the "genres" extra gives the screen title and
 * the id that FlowUtils uses to load the list.
 */
package dj.mixer.musicplayer.virtualdj.Activity;

import android.os.Bundle;

import app.search.GenresBackListener;
import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Model.Genres;

public class GenresDetailsActivity extends DetailsActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Genres genre = (Genres) getIntent().getSerializableExtra("genres");
        showDetails(genre.name, new GenresBackListener(this));
        showSongs(FlowUtils.getGenreSongs(this, genre.id), "genres");
    }
}
