/*
 * Shows the songs that a SongSearchLoader built with no folder returns, in a one-column list,
 * leaving out those with a duration under 10000. onCreate checks the external storage state. When
 * storage is mounted read-write, it creates a mixerFolder directory under the app's external cache
 * directory and stores its path in the static saveDirectory and cacheDirectory fields. The adapter
 * is attached once, empty; each loader result replaces its songs list and refreshes it. A loading
 * view shows from the time the loader is created until results arrive.
 */
package dj.mixer.musicplayer.virtualdj.AudioCutter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.PermissionAdHelper;
import app.common.RingtonePaths;
import app.media.songs.SongSearchLoader;
import app.ringtone.ui.RingtoneInfo;
import app.ringtone.ui.SonglistBackClickListener;
import app.ringtone.ui.SonglistToRingtoneClickListener;
import app.ringtone.list.SongListAdapter;

import dj.mixer.musicplayer.virtualdj.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Songlist_tiktik extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<RingtoneInfo>> {

    public RecyclerView recyclerView;
    public View loadingImageView;
    public ImageView imgbck,imgcreate;

    /**
     * Static, so the value outlives the activity; it ends with a slash, and it keeps its earlier
     * value, at first empty, when storage is not writable.
     */
    public static String saveDirectory = "";
    public static String cacheDirectory = "";

    public SongListAdapter listAdapter;


    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_songlist);
        PermissionAdHelper.showAppOpenAd(this);
        String state = Environment.getExternalStorageState();

        boolean mExternalStorageAvailable = true;
        boolean mExternalStorageWriteable = true;
        // Only a read-write mount lets the folder be created.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {
            // Something else is wrong. It may be one of many other states, but all we need
            // to know is we can neither read nor write
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }

        if (mExternalStorageAvailable && mExternalStorageWriteable) {
            // File(parent, child) joins the two parts, so the leading separator still puts the
            // folder directly inside the external cache directory.
            File file = new File(this.getExternalCacheDir(), File.separator + RingtonePaths.mixerFolder);
            if (!file.exists()) {
                file.mkdirs();
            }
            saveDirectory = file.getAbsolutePath() + "/";
            cacheDirectory = saveDirectory;
        } else {
            Toast.makeText(this, "Please make sure that external storage is not mounted" + saveDirectory, Toast.LENGTH_LONG).show();
        }
        this.recyclerView = findViewById(R.id.recyclerview);
        this.imgbck = findViewById(R.id.back);
        this.imgcreate = findViewById(R.id.creation);
        this.loadingImageView = findViewById(R.id.loading_progress);

        this.imgbck.setOnClickListener(new SonglistBackClickListener(this));

        this.imgcreate.setOnClickListener(new SonglistToRingtoneClickListener(this));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);

        this.recyclerView.setLayoutManager(gridLayoutManager);
        // An empty adapter is attached so the RecyclerView has one before results arrive; later
        // results only swap its songs field.
        this.listAdapter = new SongListAdapter(this, new ArrayList<>(0));
        this.recyclerView.setAdapter(this.listAdapter);
        // Loader id 12 names this loader within the activity; initLoader reuses an existing loader
        // with that id instead of starting a new search.
        LoaderManager.getInstance(this).initLoader(12, null, this);
    }


    @Override
    public Loader<List<RingtoneInfo>> onCreateLoader(int i, Bundle bundle) {
        // The loading view shows as soon as a search begins and is hidden again in displaySongs.
        loadingImageView.setVisibility(View.VISIBLE);
        return new SongSearchLoader(this, null);
    }

    @Override
    public void onLoadFinished(Loader<List<RingtoneInfo>> loader, List<RingtoneInfo> list) {
        displaySongs(list);
    }

    @Override
    public void onLoaderReset(Loader<List<RingtoneInfo>> loader) {
        loadingImageView.setVisibility(View.VISIBLE);
        // A reset empties the list and shows the loading view until new results arrive.
        listAdapter.songs = new ArrayList<>(0);
        listAdapter.notifyDataSetChanged();
    }

    public void displaySongs(List<RingtoneInfo> list) {
        ArrayList<RingtoneInfo> songFinderDataList = new ArrayList<RingtoneInfo>(list.size());

        for (RingtoneInfo data : list) {
            // Entries with a duration below 10000 are left out: 9999 is skipped, 10000 is kept.
            if (data.duration < 10000) {
                continue;
            }
            songFinderDataList.add(data);
        }
        // The songs list is replaced, not edited, and notifyDataSetChanged redraws every row.
        listAdapter.songs = songFinderDataList;
        listAdapter.notifyDataSetChanged();

        loadingImageView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        PermissionAdHelper.registerAdLifecycle(this);
        super.onBackPressed();
    }

}
