/*
 * Supplies the library's tabbed pages: positions 0 to 4 map to the playlists, songs, albums,
 * artists and genres fragments, and the caller sets the page count.
 */
package app.library.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.library.ui.AlbumsFragment;
import app.library.ui.ArtistsFragment;
import app.library.ui.GenresFragment;
import app.library.ui.PlaylistsFragment;
import app.library.ui.SongsFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public final int pageCount;

    public MainPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int i) {
        // Builds a new fragment on each call, and any index outside 0 to 4 returns null, so
        // pageCount must be at most 5.
        return i == 0 ? new PlaylistsFragment()
                : i == 1 ? new SongsFragment()
                : i == 2 ? new AlbumsFragment()
                : i == 3 ? new ArtistsFragment()
                : i == 4 ? new GenresFragment() : null;
    }
}
