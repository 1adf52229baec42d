package dj.mixer.musicplayer.virtualdj.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.library.adapter.SongAdapter;

import dj.mixer.musicplayer.virtualdj.Model.Songs;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;

/**
 * The songs of one album, artist, genre or playlist; a tap picks a song for the caller.
 */
public abstract class DetailsActivity extends BaseActivity {
    public ArrayList<Songs> songs = new ArrayList<>();
    public RecyclerView recyclerView;

    /** Shows the layout with its title; back goes to the given listener. */
    void showDetails(String title, View.OnClickListener backListener) {
        setContentView(R.layout.activity_library_details);
        findViewById(R.id.iv_back).setOnClickListener(backListener);
        ((TextView) findViewById(R.id.tv_title_rkappzia)).setText(title);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /** Lists the songs in rows of the given SongAdapter type, or the empty text. */
    void showSongs(ArrayList<Songs> songs, String type) {
        this.songs = songs;
        findViewById(R.id.tv_empty).setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new SongAdapter(this, songs, type));
    }

    public void onItemAction(int position, View view, String action) {
        songAction(this, songs.get(position), action);
    }
}
