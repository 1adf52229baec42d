/*
 * Shows genres in a three-column grid. onCreateView inflates the shared library layout and hands
 * GenreLoader to runOnUiThread, which on the main thread runs at once, so genres is filled before
 * onViewCreated builds the adapter. Taps go to a GenresFragmentHost that holds this fragment.
 */
package app.library.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.library.adapter.GenreAdapter;

import dj.mixer.musicplayer.virtualdj.Model.Genres;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;
import java.util.Objects;

public class GenresFragment extends Fragment {

    public RecyclerView recyclerView;
    public Genres selectedGenre;
    /**
     * Starts empty; GenreLoader replaces it with a list that is never null.
     */
    public ArrayList<Genres> genres = new ArrayList<>();
    public GenreAdapter adapter;
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rkappzia_music_library, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.tv_empty);
        Objects.requireNonNull(getActivity()).runOnUiThread(new GenreLoader(this));

        return view;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (genres != null) {
            // The empty text shows only when there are no genres; in that case no adapter or
            // listener is made.
            emptyView.setVisibility(genres.size() > 0 ? View.GONE : View.VISIBLE);
            if (genres.size() > 0) {
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
                // The adapter is rebuilt from the loaded list each time the view is created.
                adapter = new GenreAdapter(getActivity(), genres);
                recyclerView.setAdapter(adapter);
                adapter.listener = new GenresFragmentHost(this);
            }
        }

    }

    /** Gives a genre tap its fragment. */
    public static class GenresFragmentHost implements GenreAdapter.GenreListener {
        /**
         * Set once, when onViewCreated builds the listener.
         */
        public final GenresFragment fragment;

        public GenresFragmentHost(GenresFragment fragment) {
            this.fragment = fragment;
        }
    }
}
