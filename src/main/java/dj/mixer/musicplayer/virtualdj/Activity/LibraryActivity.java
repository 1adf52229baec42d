package dj.mixer.musicplayer.virtualdj.Activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dj.mixer.musicplayer.virtualdj.R;

import app.common.SettingsManager;
import app.library.adapter.MainPagerAdapter;

public class LibraryActivity extends BaseActivity implements TabLayout.d, View.OnClickListener {

    public MediaPlayer mediaPlayer;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void a(TabLayout.g tab) {
    }

    @Override
    public void d(TabLayout.g tab) {
        // The same value that moves the pager is saved under "last_page". onCreate reads it back
        // when "remember_last_tab" is on.
        this.viewPager.setCurrentItem(tab.d);
        SettingsManager settings = SettingsManager.getInstance(this);
        int i = tab.d;
        b.d.b.a.a.Y(settings.preferences, "last_page", i);
    }

    @Override
    public void f(TabLayout.g tab) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK, and request code 1 is the search screen launched in onClick. A search
        // result is forwarded to this activity's caller and the library closes. A null result
        // leaves it open.
        if (resultCode == -1 && requestCode == 1) {
            if (data != null) {
                setResult(-1, data);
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
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1024 is the fullscreen window flag.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_rkappzia_music_library);

        mediaPlayer = new MediaPlayer();

        ImageView backButton = findViewById(R.id.iv_back);
        ImageView searchButton = findViewById(R.id.iv_search_rkappzia);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        this.tabLayout = findViewById(R.id.library_tabs);
        this.viewPager = findViewById(R.id.viewPager);

        // The five tabs are created in this fixed order. The adapter's page count below comes from
        // getTabCount, so these tabs must exist before it is built.
        TabLayout playlistsLayout = this.tabLayout;
        TabLayout.g playlistsTab = playlistsLayout.i();
        playlistsTab.a("Playlists");
        playlistsLayout.a(playlistsTab, playlistsLayout.c_4.isEmpty());

        TabLayout songsLayout = this.tabLayout;
        TabLayout.g songsTab = songsLayout.i();
        songsTab.a("Songs");
        songsLayout.a(songsTab, songsLayout.c_4.isEmpty());

        TabLayout albumsLayout = this.tabLayout;
        TabLayout.g albumsTab = albumsLayout.i();
        albumsTab.a("Albums");
        albumsLayout.a(albumsTab, albumsLayout.c_4.isEmpty());

        TabLayout artistsLayout = this.tabLayout;
        TabLayout.g artistsTab = artistsLayout.i();
        artistsTab.a("Artists");
        artistsLayout.a(artistsTab, artistsLayout.c_4.isEmpty());

        TabLayout genresLayout = this.tabLayout;
        TabLayout.g genresTab = genresLayout.i();
        genresTab.a("Genres");
        genresLayout.a(genresTab, genresLayout.c_4.isEmpty());

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount());
        this.viewPager.setAdapter(mainPagerAdapter);
        // Keeps two pages on each side of the current one alive.
        this.viewPager.setOffscreenPageLimit(2);

        ViewPager pager = this.viewPager;
        TabLayout pagerTabs = this.tabLayout;
        pager.b(new TabLayout.h(pagerTabs));

        if (SettingsManager.getInstance(this).preferences.getBoolean("remember_last_tab", true)) {
            // With nothing saved, page 1 opens, which is the second tab added.
            this.viewPager.setCurrentItem(SettingsManager.getInstance(this).preferences.getInt("last_page", 1));
            TabLayout restoredTabs = this.tabLayout;
            // Sets the tab strip to match the restored pager page.
            restoredTabs.k(restoredTabs.g(this.viewPager.getCurrentItem()), true);
        }

        // Register this activity as a tab selection listener only once
        TabLayout listenerTabs = this.tabLayout;
        if (!listenerTabs.J.contains(this)) {
            listenerTabs.J.add(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }
}
