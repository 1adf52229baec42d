/*
 * Shows the music library as five tabs (Playlists, Songs, Albums, Artists, Genres) backed by a
 * ViewPager. Tab selection drives the pager, page swipes drive the tabs, and each tab selection is
 * saved under "last_page" so the next launch can reopen it. The search icon starts
 * SearchLibraryActivity with request code 1, and a result from it is passed straight back to
 * whoever started this library. A MediaPlayer is created in onCreate and released in onDestroy.
 */
package dj.mixer.musicplayer.virtualdj.Activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dj.mixer.musicplayer.virtualdj.R;

import app.common.SettingsManager;
import app.library.adapter.MainPagerAdapter;

public class LibraryActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * Created in onCreate and released in onDestroy, and not otherwise used in this class.
     */
    public MediaPlayer mediaPlayer;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // This handles the tab-to-page direction; the page-to-tab direction is the
        // TabLayoutOnPageChangeListener added in onCreate. The position is saved with apply, which
        // writes asynchronously.
        this.viewPager.setCurrentItem(tab.getPosition());
        SettingsManager settings = SettingsManager.getInstance(this);
        settings.preferences.edit().putInt("last_page", tab.getPosition()).apply();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the search screen launched in onClick. A search result is forwarded to
        // this activity's caller and the library closes. A null result leaves it open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
            return;
        }
        if (view.getId() == R.id.iv_search_rkappzia) {
            Intent intent = new Intent(this, SearchLibraryActivity.class);
            // The request code 1 must match the check in onActivityResult, or search results are
            // ignored.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rkappzia_music_library);

        mediaPlayer = new MediaPlayer();

        ImageView backButton = findViewById(R.id.iv_back);
        ImageView searchButton = findViewById(R.id.iv_search_rkappzia);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        this.tabLayout = findViewById(R.id.library_tabs);
        this.viewPager = findViewById(R.id.viewPager);

        TabLayout.Tab playlistsTab = this.tabLayout.newTab();
        playlistsTab.setText("Playlists");
        // The second argument selects a tab only while the list is still empty, so only Playlists
        // at position 0 is selected as tabs are added.
        this.tabLayout.addTab(playlistsTab, this.tabLayout.tabs.isEmpty());

        TabLayout.Tab songsTab = this.tabLayout.newTab();
        songsTab.setText("Songs");
        this.tabLayout.addTab(songsTab, this.tabLayout.tabs.isEmpty());

        TabLayout.Tab albumsTab = this.tabLayout.newTab();
        albumsTab.setText("Albums");
        this.tabLayout.addTab(albumsTab, this.tabLayout.tabs.isEmpty());

        TabLayout.Tab artistsTab = this.tabLayout.newTab();
        artistsTab.setText("Artists");
        this.tabLayout.addTab(artistsTab, this.tabLayout.tabs.isEmpty());

        TabLayout.Tab genresTab = this.tabLayout.newTab();
        genresTab.setText("Genres");
        this.tabLayout.addTab(genresTab, this.tabLayout.tabs.isEmpty());

        // The adapter is given the tab count, 5, so pages line up one to one with tabs.
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount());
        this.viewPager.setAdapter(mainPagerAdapter);
        // Two pages are kept alive on each side of the current one. From Albums at position 2,
        // that keeps all five pages loaded.
        this.viewPager.setOffscreenPageLimit(2);

        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));

        // Restoring is on by default, and with no saved page the default of 1 opens Songs. The
        // pager is set first so the tab selection can read its current item.
        if (SettingsManager.getInstance(this).preferences.getBoolean("remember_last_tab", true)) {
            this.viewPager.setCurrentItem(SettingsManager.getInstance(this).preferences.getInt("last_page", 1));
            this.tabLayout.selectTab(this.tabLayout.getTabAt(this.viewPager.getCurrentItem()), true);
        }

        // Register this activity as a tab selection listener only once
        if (!this.tabLayout.selectedListeners.contains(this)) {
            this.tabLayout.selectedListeners.add(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy.
        mediaPlayer.release();
    }
}
