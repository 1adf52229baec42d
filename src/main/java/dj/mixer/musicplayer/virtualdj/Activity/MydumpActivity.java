/*
 * Lists the mp3 files stored under one folder of the public Music directory and lets the user
 * filter them. Each onResume clears the list, rescans the folder recursively through
 * scanMusicFiles, and then either shows the paths in a vertical RecyclerView through
 * ActivityMixesAdapter or shows the empty text. Typing in the search field goes to
 * MydumpSearchWatcher, and row selection goes to MydumpSelectionListener; both are given this
 * activity. The public mediaPlayer is created in onResume and released in onPause, so it is valid
 * only between those two calls.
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

import app.common.PermissionAdHelper;
import app.library.adapter.ActivityMixesAdapter;
import app.search.MydumpSearchWatcher;
import app.search.MydumpSelectionListener;

import dj.mixer.musicplayer.virtualdj.R;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class MydumpActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Suffixes matched by scanMusicFiles with a plain endsWith, so the check is case-sensitive:
     * song.MP3 is not collected.
     */
    public String[] extensions = {"mp3"};
    public ArrayList<String> searchList = new ArrayList<>();
    /**
     * Absolute paths found by the last scan. The same list instance is handed to the adapter, so
     * it must be cleared before each rescan or entries would repeat.
     */
    public ArrayList<String> mp3Files = new ArrayList<>();

    public RecyclerView recyclerView;
    public ActivityMixesAdapter activityMixesAdapter;
    public TextView emptyText;
    public RelativeLayout searchBox;
    public EditText searchField;
    public TextView header;
    public ImageView searchButton;
    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PermissionAdHelper.showAppOpenAd(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rkappzia_my_mixes);
        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        header = findViewById(R.id.tv_title_rkappzia);
        searchBox = findViewById(R.id.rl_search_mixes_rkappzia);
        searchField = findViewById(R.id.et_search_mixes_rkappzia);
        searchButton = findViewById(R.id.iv_search_rkappzia);
        searchButton.setOnClickListener(this);
        recyclerView = findViewById(R.id.rv_my_mixes);
        emptyText = findViewById(R.id.tv_no_mixes);
        searchField.addTextChangedListener(new MydumpSearchWatcher(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        mediaPlayer = new MediaPlayer();
        // Empties the field so each visit starts without a query; the attached text watcher is
        // notified of this change.
        searchField.setText("");
        mp3Files.clear();
        // The folder path is the Music directory, a separator, and then the two app name strings
        // joined with no separator between them.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString() + File.separator + getResources().getString(R.string.app_name) + getResources().getString(R.string.app_name1));
        // A missing folder is created so the scan has a directory to read; a newly created folder
        // is empty and leads to the empty-state branch below.
        if (!file.exists()) {
            file.mkdir();
        }
        scanMusicFiles(file.getPath());
        if (mp3Files.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // A new adapter is built on every resume over the freshly filled list.
            activityMixesAdapter = new ActivityMixesAdapter(this, mp3Files);
            recyclerView.setAdapter(activityMixesAdapter);
            activityMixesAdapter.notifyDataSetChanged();
            activityMixesAdapter.listener = new MydumpSelectionListener(this);
            return;
        }
        // Reached when no mp3 was found, including right after the folder was created: the list is
        // hidden and the empty message is shown.
        recyclerView.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks from views other than back and search fall through without effect.
        if (id != R.id.iv_back) {
            if (id == R.id.iv_search_rkappzia) {
                // Toggles between the title and the search box
                if (header.getVisibility() == View.VISIBLE) {
                    header.setVisibility(View.GONE);
                    searchBox.setVisibility(View.VISIBLE);
                    searchButton.setImageResource(R.drawable.ic_done);
                    return;
                }
                // Closing search clears the query, which notifies the text watcher, before the
                // title is shown again.
                searchField.setText("");
                header.setVisibility(View.VISIBLE);
                searchBox.setVisibility(View.GONE);
                searchButton.setImageResource(R.drawable.ic_search);
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A player that is playing is stopped, and the player is released. onResume creates a new
        // player every time.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
    }

    // Recursively collects files whose path ends with one of the listed extensions
    public final void scanMusicFiles(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            // listFiles returns null when a directory cannot be read; such folders are skipped
            // rather than failing the whole scan.
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                // Depth-first walk in the order listFiles returns, with no sorting. Example: a
                // folder holding a.mp3 and sub/b.mp3 adds the absolute path of a.mp3, and adds
                // b.mp3 when sub is reached.
                for (File child : listFiles) {
                    if (child.isDirectory()) {
                        scanMusicFiles(child.getAbsolutePath());
                    } else {
                        // A file matching several extensions would be added once per match; with
                        // the single mp3 entry, each file is added at most once.
                        for (String extension : extensions) {
                            if (child.getAbsolutePath().endsWith(extension)) {
                                mp3Files.add(child.getAbsolutePath());
                            }
                        }
                    }
                }
            }
        }
    }
}
