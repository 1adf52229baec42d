/*
 * Shows artists in a three-column grid and opens ArtistDetailsActivity when an artist is tapped.
 * onCreateView inflates the shared library layout and hands ArtistLoader to runOnUiThread. Called
 * on the main thread, that runs at once, so artists is set before onViewCreated builds the adapter
 * from it.
 */
package app.library.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.library.adapter.ArtistAdapter;
import app.library.callback.ListItemCallback;

import dj.mixer.musicplayer.virtualdj.Activity.ArtistDetailsActivity;
import dj.mixer.musicplayer.virtualdj.Model.Artist;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;
import java.util.Objects;

public class ArtistsFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Starts empty, not null, and is replaced by ArtistLoader.
     */
    public ArrayList<Artist> artists = new ArrayList<>();
    public ArtistAdapter adapter;
    public TextView emptyView;
    /**
     * Last tapped artist id, sent as the artistId extra.
     */
    public long selectedArtistId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_rkappzia_music_library, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.tv_empty);
        Objects.requireNonNull(getActivity()).runOnUiThread(new ArtistLoader(this));

        return view;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (artists != null) {
            // The empty text shows only when there are no artists.
            emptyView.setVisibility(artists.size() > 0 ? View.GONE : View.VISIBLE);
            // The adapter and click listener are made only for a non-empty list, so adapter stays
            // null when there are no artists.
            if (artists.size() > 0) {
                recyclerView.setHasFixedSize(true);
                // Three columns, scrolling vertically, not reversed.
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
                adapter = new ArtistAdapter(getActivity(), artists);
                recyclerView.setAdapter(adapter);
                adapter.listener = new ListItemCallback() {
                    @Override
                    public void onItemClick(long id) {
                        selectedArtistId = id;
                        Intent intent = new Intent(getActivity(), ArtistDetailsActivity.class);
                        intent.putExtra("artistId", selectedArtistId);
                        // Launched from the activity, so the result with request code 1 reaches
                        // the activity, not this fragment.
                        Objects.requireNonNull(getActivity()).startActivityForResult(intent, 1);
                    }
                };
            }
        }

    }
}
