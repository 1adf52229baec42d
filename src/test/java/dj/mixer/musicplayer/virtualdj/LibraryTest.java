/*
 * Drives the library screens under Robolectric against FakeMediaStore. Each test seeds songs with
 * addSongs and starts LibraryActivity. Rows are found by their visible text with find and tap, and
 * next follows each started activity by building it from the recorded intent. assertPicked checks
 * the result a screen returns when a song is chosen. The album test also forwards that result back
 * to the library to check that it passes on.
 */
package dj.mixer.musicplayer.virtualdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dj.mixer.musicplayer.virtualdj.Activity.AlbumDetailsActivity;
import dj.mixer.musicplayer.virtualdj.Activity.ArtistDetailsActivity;
import dj.mixer.musicplayer.virtualdj.Activity.GenresDetailsActivity;
import dj.mixer.musicplayer.virtualdj.Activity.LibraryActivity;
import dj.mixer.musicplayer.virtualdj.Activity.SearchLibraryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    FakeMediaStore store;

    @Before
    public void setUp() {
        // Registers a fresh provider per test under authority media, the platform media store's
        // authority, so the app's MediaStore URIs resolve to it.
        store = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    /** Two albums (Blue: Alpha, Beta by Ann; Red: Gamma by Bob) and the genre Rock (Alpha, Gamma); the genre Empty has no songs. */
    static void addSongs(FakeMediaStore store) {
        // Ids run against title order (Beta is 1, Alpha is 2), so the title sort shows up in the
        // songs tab.
        store.addSong(1, "Beta", "Blue", 10, "Ann", 100, 2, 2000);
        store.addSong(2, "Alpha", "Blue", 10, "Ann", 100, 1, 2000);
        store.addSong(3, "Gamma", "Red", 20, "Bob", 200, 1, 2010);
        store.db.execSQL("INSERT INTO genres VALUES (1, 'Rock'), (2, 'Empty')");
        // Join rows link Alpha (2) and Gamma (3) to Rock (1); nothing links to Empty.
        store.db.execSQL("INSERT INTO genres_map(audio_id, genre_id) VALUES (2, 1), (3, 1)");
    }

    static LibraryActivity library() {
        return Robolectric.buildActivity(LibraryActivity.class).setup().get();
    }

    static View page(Activity activity, int index) {
        // Pages are found by position among the pager's children. The tests below use index 1 for
        // songs, 2 for albums, 3 for artists and 4 for genres.
        return ((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(index);
    }

    /** Clicks the row (the nearest clickable parent) of the text view showing text. */
    static void tap(View root, String text) {
        // find returns null when no text matches, so the text must be on screen. The loop climbs
        // from the text view to the first ancestor with a click listener, which is the row.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    static View find(View root, String text) {
        // Searches depth-first in child order. The first TextView whose text equals the string
        // wins, so duplicate texts resolve to the earliest one in the tree.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The activity the tap in from started, started as the system would. */
    static Activity next(Activity from) {
        // Takes the most recent start made for a result from the shadow's queue, so the tap must
        // have used startActivityForResult. The activity class comes from the intent's component,
        // and the intent is passed in as its launch intent.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(shadowOf(intent).getIntentClass().asSubclass(Activity.class), intent).setup().get();
    }

    static void assertPicked(Activity activity, String title, long albumId) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The path matches addSong's _data, and the album art URI ends with the album id: Gamma in
        // Red gives .../albumart/20.
        assertEquals("/sdcard/Music/" + title + ".mp3", shadow.getResultIntent().getStringExtra("selected_music_path"));
        assertEquals(title, shadow.getResultIntent().getStringExtra("selected_music_name"));
        assertEquals("content://media/external/audio/albumart/" + albumId, shadow.getResultIntent().getStringExtra("selected_music_album"));
    }

    @Test
    public void tabsOpenOnSongsThenOnTheLastTabChosen() {
        LibraryActivity activity = library();
        TabLayout tabs = activity.findViewById(R.id.library_tabs);
        assertEquals("Playlists", ((TextView) tabs.getChildAt(0)).getText().toString());
        // Songs, at index 1, is the tab shown when no tab has been chosen before.
        assertEquals(1, activity.viewPager.getCurrentItem());
        tabs.getChildAt(3).performClick();
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, page(activity, 3).getVisibility());
        assertEquals(View.GONE, page(activity, 1).getVisibility());
        // A second LibraryActivity opens on tab 3, so the chosen tab outlives the first instance.
        assertEquals(3, library().viewPager.getCurrentItem());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void songsTabListsByTitleAndPicks() {
        addSongs(store);
        LibraryActivity activity = library();
        // The rows are the children of the recycler view's first child. Alpha first and Gamma
        // third shows title order, not id order.
        ViewGroup rows = (ViewGroup) ((ViewGroup) page(activity, 1).findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("Alpha", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_artist_name)).getText().toString());
        assertEquals("Gamma", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_artist_name)).getText().toString());
        tap(page(activity, 1), "Beta");
        assertPicked(activity, "Beta", 10);
    }

    @Test
    public void noSongsShowsTheEmptyText() {
        LibraryActivity activity = library();
        assertEquals(View.VISIBLE, page(activity, 1).findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void albumTapOpensItsSongsAndThePickReachesTheCaller() {
        addSongs(store);
        LibraryActivity activity = library();
        // The count label sits in the same parent as the album name; Red holds only Gamma.
        assertEquals("1 Song", ((TextView) ((View) find(page(activity, 2), "Red").getParent()).findViewById(R.id.tv_info)).getText().toString());
        tap(page(activity, 2), "Red");
        Activity details = next(activity);
        assertTrue(details instanceof AlbumDetailsActivity);
        assertEquals("Red", ((TextView) details.findViewById(R.id.tv_title_rkappzia)).getText().toString());
        tap(details.findViewById(R.id.recyclerView), "Gamma");
        assertPicked(details, "Gamma", 20);
        // Delivers the details screen's result to the library as the system would. The library is
        // expected to finish with the same pick.
        shadowOf(activity).receiveResult(details.getIntent(), Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertPicked(activity, "Gamma", 20);
    }

    @Test
    public void artistTapOpensItsSongs() {
        addSongs(store);
        LibraryActivity activity = library();
        tap(page(activity, 3), "Ann");
        Activity details = next(activity);
        assertTrue(details instanceof ArtistDetailsActivity);
        // artist rows show the song's title beside the artist
        tap(details.findViewById(R.id.recyclerView), "Alpha");
        assertPicked(details, "Alpha", 10);
    }

    @Test
    public void genresListCountsDropEmptyGenresAndOpen() {
        addSongs(store);
        LibraryActivity activity = library();
        // Rock has Alpha and Gamma, so its count reads 2 Songs. The genres table keeps one row, so
        // opening the library is expected to remove the Empty genre.
        assertEquals("2 Songs", ((TextView) ((View) find(page(activity, 4), "Rock").getParent()).findViewById(R.id.tv_info)).getText().toString());
        Cursor genres = store.db.rawQuery("SELECT name FROM genres", null);
        assertEquals(1, genres.getCount());
        genres.close();
        tap(page(activity, 4), "Rock");
        Activity details = next(activity);
        assertTrue(details instanceof GenresDetailsActivity);
        tap(details.findViewById(R.id.recyclerView), "Gamma");
        assertPicked(details, "Gamma", 20);
    }

    @Test
    public void searchFindsSongsAlbumsArtistsAndPicks() {
        addSongs(store);
        LibraryActivity activity = library();
        activity.findViewById(R.id.iv_search_rkappzia).performClick();
        SearchLibraryActivity search = (SearchLibraryActivity) next(activity);
        ((EditText) search.findViewById(R.id.et_search)).setText("b");
        // b matches regardless of case: Beta among songs, Blue among albums and Bob among artists,
        // each group after its header. Alpha, Gamma, Red and Ann do not contain it.
        assertEquals("[Songs, Beta, Albums, Blue, Artists, Bob]", titles(search));
        tap(search.recyclerView, "Blue");
        // next consumes each started activity, so each tap is checked against its own start.
        assertTrue(next(search) instanceof AlbumDetailsActivity);
        tap(search.recyclerView, "Bob");
        assertTrue(next(search) instanceof ArtistDetailsActivity);
        tap(search.recyclerView, "Beta");
        assertPicked(search, "Beta", 10);
    }

    /** The headers and titles of the result rows. */
    static String titles(SearchLibraryActivity search) {
        // Header rows have no title view and are read as TextViews themselves; result rows
        // contribute their tv_title_rkappzia text.
        ViewGroup rows = (ViewGroup) search.recyclerView.getChildAt(0);
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < rows.getChildCount(); i++) {
            View title = rows.getChildAt(i).findViewById(R.id.tv_title_rkappzia);
            s.append(i == 0 ? "" : ", ").append(((TextView) (title != null ? title : rows.getChildAt(i))).getText());
        }
        return s.append("]").toString();
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyText() {
        addSongs(store);
        // Started directly rather than through the library's search button.
        Activity search = Robolectric.buildActivity(SearchLibraryActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("zzz");
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_empty).getVisibility());
        search.findViewById(R.id.iv_back).performClick();
        assertTrue(search.isFinishing());
    }
}
