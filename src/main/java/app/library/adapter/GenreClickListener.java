/*
 * On a tap, records the genre at the bound position as the hosting fragment's selectedGenre. It
 * then launches GenresDetailsActivity for a result with request code 1, passing the genre under
 * the "genres" extra, and it reaches the fragment by casting the adapter's listener to
 * GenresFragmentHost.
 */
package app.library.adapter;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import dj.mixer.musicplayer.virtualdj.Activity.GenresDetailsActivity;
import dj.mixer.musicplayer.virtualdj.Model.Genres;

import java.util.Objects;

import app.library.ui.GenresFragment.GenresFragmentHost;

public class GenreClickListener implements View.OnClickListener {
    public final GenreAdapter adapter;
    public final int position;

    public GenreClickListener(GenreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Genres selectedGenre = adapter.genres.get(position);
        GenresFragmentHost fragmentHost = (GenresFragmentHost) adapter.listener;
        fragmentHost.fragment.selectedGenre = selectedGenre;
        Intent intent = new Intent(fragmentHost.fragment.getActivity(), GenresDetailsActivity.class);
        // The extra is read back from the fragment's field rather than the local variable, so the
        // extra and the field hold the same genre.
        intent.putExtra("genres", fragmentHost.fragment.selectedGenre);
        ComponentActivity activity = fragmentHost.fragment.getActivity();
        // Throws NullPointerException here if getActivity() returns null, before any launch is
        // attempted.
        Objects.requireNonNull(activity);
        activity.startActivityForResult(intent, 1);
    }
}
