/*
 * Lists saved mixes. On creation it makes sure an app-named folder exists under the public Music
 * directory, recursively collects each file path ending in "mp3" beneath it into mixFiles, and
 * shows them through MixesAdapter. When nothing is found it shows a no-mixes message instead. The
 * search icon switches between the title and a search box whose text changes go to
 * MyMixesSearchWatcher. previewPlayer is stopped on pause and on back, and released and set to
 * null on destroy.
 */
package dj.mixer.musicplayer.virtualdj.Activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dj.mixer.musicplayer.virtualdj.R;

import java.io.File;
import java.util.ArrayList;

import app.common.PermissionAdHelper;
import app.library.adapter.MixesAdapter;
import app.search.MyMixesSearchWatcher;

@SuppressLint("WrongConstant")
public class MyMixesActivity extends BaseActivity implements View.OnClickListener {

    public MixesAdapter mixesAdapter;
    public EditText searchField;
    public RelativeLayout searchBox;
    public RecyclerView recyclerView;
    public ImageView searchButton;
    /**
     * Set to null in onDestroy, which is why stopPreview checks for null.
     */
    public MediaPlayer previewPlayer = new MediaPlayer();
    public TextView noMixesText;
    public TextView titleText;
    /**
     * Matched with endsWith on the whole path, so the match is case-sensitive and needs no dot.
     * "song.MP3" is skipped, while a file named "remixmp3" matches.
     */
    public String[] extensions = {"mp3"};
    /**
     * Filled by scanForMixes during onCreate and then handed to MixesAdapter.
     */
    public ArrayList<String> mixFiles = new ArrayList<>();
    public ArrayList<String> allPaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        PermissionAdHelper.showAppOpenAd(this);
        setContentView(R.layout.activity_rkappzia_my_mixes);

        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        this.titleText = findViewById(R.id.tv_title_rkappzia);
        this.searchBox = findViewById(R.id.rl_search_mixes_rkappzia);
        this.searchField = findViewById(R.id.et_search_mixes_rkappzia);
        this.searchButton = findViewById(R.id.iv_search_rkappzia);
        this.searchButton.setOnClickListener(this);
        this.recyclerView = findViewById(R.id.rv_my_mixes);
        this.noMixesText = findViewById(R.id.tv_no_mixes);
        this.searchField.addTextChangedListener(new MyMixesSearchWatcher(this));

        mixFiles.clear();

        // The path is the public Music directory plus the app_name string. mkdir creates only the
        // last level and its result is ignored; if it fails, the scan finds no directory and the
        // empty message shows.
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString() + File.separator + getResources().getString(R.string.app_name));

        if (!file.exists()) {
            file.mkdir();
        }

        scanForMixes(file.getPath());

        // The adapter is created only in this branch, so mixesAdapter stays null in this class
        // when no mixes were found.
        if (mixFiles.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noMixesText.setVisibility(View.GONE);

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            mixesAdapter = new MixesAdapter(this, mixFiles);
            recyclerView.setAdapter(mixesAdapter);
            mixesAdapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            noMixesText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
            return;
        }
        if (view.getId() == R.id.iv_search_rkappzia) {
            // Title visibility marks the mode. A visible title means search is closed, so this
            // opens the box and shows the done icon. Otherwise the field is cleared first, which
            // hands the watcher an empty query, and then the title returns.
            if (titleText.getVisibility() == View.VISIBLE) {
                titleText.setVisibility(View.GONE);
                searchBox.setVisibility(View.VISIBLE);
                searchButton.setImageResource(R.drawable.ic_done);
                return;
            }
            searchField.setText("");
            titleText.setVisibility(View.VISIBLE);
            searchBox.setVisibility(View.GONE);
            searchButton.setImageResource(R.drawable.ic_search);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.previewPlayer != null) {
            this.previewPlayer.release();
        }
        // Nulling the field makes a later stopPreview a no-op instead of touching a released
        // player.
        this.previewPlayer = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPreview();
    }

    @Override
    public void onBackPressed() {
        PermissionAdHelper.registerAdLifecycle(this);
        stopPreview();
        super.onBackPressed();
    }

    // Recursively collects files with a known audio extension below the given path
    public final void scanForMixes(String path) {
        File d = new File(path);

        if (d.isDirectory()) {
            File list[] = d.listFiles();

            if (list != null && list.length > 0) {
                for (File file : list) {
                    if (file.isDirectory()) {
                        scanForMixes(file.getAbsolutePath());
                    } else {
                        // A file is added once for each extension it matches; with the single
                        // "mp3" entry, that is at most once.
                        for (String str : extensions) {
                            if (file.getAbsolutePath().endsWith(str)) {
                                mixFiles.add(file.getAbsolutePath());
                            }
                        }
                    }
                }
            }
        }
    }

    public void stopPreview() {
        // The player is stopped only while it is playing; a paused player is left alone.
        if (previewPlayer != null && previewPlayer.isPlaying()) {
            previewPlayer.stop();
        }
    }
}
