/*
 * Lists the name ringtones that a SongSearchLoader finds under RingtonePaths.relativeRingtonePath.
 * The loader's result reaches onLoadFinished and passes through loadRingtones to showRingtones,
 * which wraps each entry as a path/title pair for SaveNameListAdapter in a one-column list. A
 * loader reset shows the same screen with an empty list. The activity holds one MediaPlayer that
 * onResume creates and onPause stops and releases, and the back key stops playback before leaving.
 */
package dj.mixer.musicplayer.virtualdj.Nameringtone;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.PermissionAdHelper;
import app.common.RingtonePaths;
import app.media.songs.SongSearchLoader;
import app.ringtone.list.SaveNameListAdapter;
import app.ringtone.listeners.SaveNameBackListener;
import app.ringtone.listeners.StringPair;
import app.ringtone.ui.RingtoneInfo;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;
import java.util.List;

public class SaveNameRingtone extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<RingtoneInfo>> {

    //Declaring views
    public RecyclerView recyclerView;
    public TextView title;
    public ImageView back,noimage;
    /**
     * Null until the first onResume. After onPause it refers to a released player until the next
     * onResume replaces it.
     */
    public MediaPlayer mediaPlayer;


    @Override
    public void onBackPressed() {
        PermissionAdHelper.registerAdLifecycle(SaveNameRingtone.this);
        // The player is only stopped here. Leaving the activity then runs onPause, which releases
        // it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_my_ringtone);
        PermissionAdHelper.showAppOpenAd(this);
        //Getting reference to the recyclerView from xml
        recyclerView = findViewById(R.id.recycler);
        back = findViewById(R.id.back);
        back.setOnClickListener(new SaveNameBackListener(SaveNameRingtone.this));
        if (savedInstanceState == null) {
            Bundle readBundle = this.getIntent().getExtras();
            if (readBundle != null) {
                String fromWhere = readBundle.getString("from");
            }
        } else {
            String fromWhere = (String) savedInstanceState.getSerializable("from");
        }
        title = findViewById(R.id.tittle1);
        title.setText(R.string.title_name_ringtone);
        noimage = findViewById(R.id.noimage);
        // Uses loader id 13. initLoader reuses a loader already registered under that id, for
        // example after rotation, and calls onCreateLoader only when none exists.
        LoaderManager.getInstance(SaveNameRingtone.this).initLoader(13, null, SaveNameRingtone.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A player that is still playing is stopped, and the player is released. onResume always
        // builds a fresh one, so the released instance is never reused.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mediaPlayer = new MediaPlayer();
    }


    /**
     * Wraps each RingtoneInfo as a path/title pair for the adapter. An empty list still installs
     * an adapter, with no rows.
     */
    public final void showRingtones(List<RingtoneInfo> songs) {

        ArrayList<Object> pairs = new ArrayList<>(songs.size());
        for (RingtoneInfo song : songs) {
            pairs.add(new StringPair(song.path, song.title));
        }
        //Setting a single-column grid layout for vertical orientation
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        SaveNameListAdapter saveNameListAdapter = new SaveNameListAdapter(SaveNameRingtone.this, pairs);
        recyclerView.setAdapter(saveNameListAdapter);
        // The placeholder image shows only for an empty list, so it also appears after
        // onLoaderReset.
        if(pairs.size()>0)
        {
            noimage.setVisibility(View.GONE);
        }
        else{
            noimage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Loader<List<RingtoneInfo>> onCreateLoader(int id, Bundle args) {
        // Both id and args are ignored, since this activity starts just one loader.
        return new SongSearchLoader(SaveNameRingtone.this, RingtonePaths.relativeRingtonePath);
    }

    @Override
    public void onLoadFinished(Loader<List<RingtoneInfo>> loader, List<RingtoneInfo> data) {
        loadRingtones(data);
    }

    @Override
    public void onLoaderReset(Loader<List<RingtoneInfo>> loader) {
        // An empty list replaces the adapter, so the old loader data is no longer shown.
        ArrayList<RingtoneInfo> songPaths = new ArrayList<RingtoneInfo>(0);
        showRingtones(songPaths);
    }

    public void loadRingtones(List<RingtoneInfo> data) {
        showRingtones(data);
    }
}
