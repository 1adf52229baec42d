/*
 * Lists the audio files that a SongSearchLoader finds under RingtonePaths.mixerFolder in a
 * one-column RecyclerView, or shows a placeholder image when it finds none. onCreate wires the
 * views and starts the loader. The loader's result goes through onLoadFinished and
 * onRingtonesLoaded into showRingtones, which wraps each RingtoneInfo in a StringPair for a
 * DownloadListAdapter. A MediaPlayer field lives from onResume to onPause, and onBackPressed stops
 * it if it is playing before the screen closes.
 */
package dj.mixer.musicplayer.virtualdj.AudioCutter;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.PermissionAdHelper;
import app.common.RingtonePaths;
import app.ringtone.listeners.StringPair;
import app.media.songs.SongSearchLoader;
import app.ringtone.ui.RingtoneBackClickListener;
import app.ringtone.ui.RingtoneInfo;
import app.ringtone.list.DownloadListAdapter;

import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own loader callback, so LoaderManager delivers the search result straight to
 * it on the main thread.
 */
public class MyRingtoneActivity_tiktik extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<RingtoneInfo>> {

    public ImageView imgbck,nomusic;

    public RecyclerView rv_myringtone;

    /**
     * A new instance is made in each onResume, so the field only holds a usable player between
     * onResume and onPause.
     */
    public MediaPlayer mSongPlayer;

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mSongPlayer != null) {
            if (mSongPlayer.isPlaying()) {
                mSongPlayer.stop();
            }
            // Release frees the player's native resources; the next onResume puts a new instance
            // in the field.
            mSongPlayer.release();
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // A new MediaPlayer is created on every resume; onPause stops it if it plays and releases
        // it.
        mSongPlayer = new MediaPlayer();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_ringtone);
        PermissionAdHelper.showAppOpenAd(this);
        rv_myringtone = findViewById(R.id.rv);
        imgbck = findViewById(R.id.back);
        nomusic=findViewById(R.id.nomusic);
        imgbck.setOnClickListener(new RingtoneBackClickListener(this));

        LoaderManager loaderManager = LoaderManager.getInstance(this);

        // Loader id 13 names this loader within the activity's LoaderManager; after a
        // configuration change initLoader reconnects to the existing loader and delivers its last
        // result again instead of searching anew.
        loaderManager.initLoader(13, null, this);
    }

    @Override
    public Loader<List<RingtoneInfo>> onCreateLoader(int id, Bundle args) {
        return new SongSearchLoader(this, RingtonePaths.mixerFolder);
    }

    @Override
    public void onBackPressed() {
        PermissionAdHelper.registerAdLifecycle(this);
        // Playback is stopped so the sound does not go on after the user leaves the screen.
        if (this.mSongPlayer != null && this.mSongPlayer.isPlaying()) {
            this.mSongPlayer.stop();
        }
        super.onBackPressed();
    }

    @Override
    public void onLoadFinished(Loader<List<RingtoneInfo>> loader, List<RingtoneInfo> data) {
        onRingtonesLoaded(data);

    }

    public void onRingtonesLoaded(List<RingtoneInfo> data) {
        showRingtones(data);
    }

    @Override
    public void onLoaderReset(Loader<List<RingtoneInfo>> loader) {
        // After a reset the old data must not be used, so an empty list is passed, which shows the
        // placeholder.
        showRingtones(new ArrayList<RingtoneInfo>(0));
    }

    /**
     * Each RingtoneInfo becomes a StringPair of path and title. A new DownloadListAdapter is
     * attached only when there is at least one item.
     */
    public final void showRingtones(List<RingtoneInfo> data) {
        ArrayList<Object> objects = new ArrayList<>(data.size());
        for (RingtoneInfo songFinderData : data) {
            objects.add(new StringPair(songFinderData.path, songFinderData.title));
        }
        // A one-column grid is built on every call, so the rows stack as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        rv_myringtone.setLayoutManager(gridLayoutManager);
        if (objects.size() > 0) {
            nomusic.setVisibility(View.GONE);
            DownloadListAdapter downloadListAdapter = new DownloadListAdapter(this, objects);
            rv_myringtone.setAdapter(downloadListAdapter);
        }else {
            nomusic.setVisibility(View.VISIBLE);
        }
    }
}
