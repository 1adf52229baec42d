/*
 * Shows device albums in a three-column grid and opens AlbumDetailsActivity when an album is
 * tapped. onCreateView inflates the layout, keeps the list and empty-text views, and hands
 * AlbumLoader to runOnUiThread. Because onCreateView is called on the main thread, runOnUiThread
 * runs the loader at once, so albums is filled before onViewCreated builds the adapter from it.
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

import app.library.adapter.AlbumAdapter;
import app.library.callback.ListItemCallback;

import dj.mixer.musicplayer.virtualdj.Activity.AlbumDetailsActivity;
import dj.mixer.musicplayer.virtualdj.Model.Album;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;
import java.util.Objects;

public class AlbumsFragment extends Fragment {

    public RecyclerView recyclerView;
    public AlbumAdapter adapter;
    /**
     * Starts empty rather than null; AlbumLoader replaces it.
     */
    public ArrayList<Album> albums = new ArrayList<>();
    public TextView emptyView;
    /**
     * Id of the last tapped album, sent as the albumId extra.
     */
    public long selectedAlbumId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_rkappzia_music_library, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.tv_empty);
        Objects.requireNonNull(getActivity()).runOnUiThread(new AlbumLoader(this));

        return view;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (albums != null) {
            // With zero albums the empty text shows and the grid gets no layout manager or
            // adapter, though an adapter is still built and given the click listener.
            emptyView.setVisibility(albums.size() > 0 ? View.GONE : View.VISIBLE);
            adapter = new AlbumAdapter(getActivity(), albums);
            if (albums.size() > 0) {
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
            }
            adapter.listener = new ListItemCallback() {
                @Override
                public void onItemClick(long id) {
                    selectedAlbumId = id;
                    Intent intent = new Intent(getActivity(), AlbumDetailsActivity.class);
                    intent.putExtra("albumId", selectedAlbumId);
                    // Started from the activity, so the result with request code 1 goes to the
                    // activity's onActivityResult.
                    Objects.requireNonNull(getActivity()).startActivityForResult(intent, 1);
                }
            };
        }
    }
}
