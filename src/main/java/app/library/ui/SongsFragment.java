/*
 * Loads the music rows of the media store, sorted by title key, when the view is inflated, and
 * then binds them to a vertical list. The empty label shows only when no songs came back. A tap on
 * a row sends that song and the action string to BaseActivity.songAction. The list is filled in
 * onCreateView and first read in onViewCreated, so that order must hold.
 */
package app.library.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.library.adapter.SongAdapter;
import app.media.MediaQuery;

import dj.mixer.musicplayer.virtualdj.Activity.BaseActivity;
import dj.mixer.musicplayer.virtualdj.Model.Songs;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;

/**
 * All music songs by title; a tap picks the song for the library's caller.
 */
public class SongsFragment extends Fragment {

    public RecyclerView recyclerView;
    public SongAdapter adapter;
    public ArrayList<Songs> songs = new ArrayList<>();
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rkappzia_music_library, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.tv_empty);
        // When read permission is missing, query catches the SecurityException and returns null,
        // and readSongs turns that null into an empty list, so the empty label shows instead of a
        // crash.
        songs = MediaQuery.readSongs(MediaQuery.query(getContext(), null, null, "title_key"));
        return view;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This reads the list loaded in onCreateView, so moving the load later would make the
        // label reflect stale or empty data.
        emptyView.setVisibility(songs.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new SongAdapter(getActivity(), songs, "songs");
        adapter.listener = new SongActionListener() {
            @Override
            public void onSongAction(int position, View v, String action, boolean flag) {
                // The position indexes this same list object that the adapter was given, so the
                // list and the adapter must stay in step or the wrong song is acted on.
                BaseActivity.songAction(getActivity(), songs.get(position), action);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * This extends SongAdapter.SongListener so that an instance can be assigned to
     * adapter.listener.
     */
    public interface SongActionListener extends SongAdapter.SongListener {
        void onSongAction(int position, View view, String action, boolean flag);
    }
}
