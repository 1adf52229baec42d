/*
 * Robolectric tests of the playlist features on the library screen, run against a FakeMediaStore
 * content provider that setUp registers under the "media" authority and fills with songs through
 * LibraryTest.addSongs. Tests either write playlists straight into the provider's database
 * (addPlaylist) or build them through the UI with the shared LibraryTest helpers (library, page,
 * tap, next, find). They then check the result in two places: the database rows, read back with
 * rows(...), and the visible state of views, dialogs and toasts. setUp runs before each test, so
 * each test gets a newly set-up provider and song set.
 */
package dj.mixer.musicplayer.virtualdj;

import static dj.mixer.musicplayer.virtualdj.LibraryTest.addSongs;
import static dj.mixer.musicplayer.virtualdj.LibraryTest.assertPicked;
import static dj.mixer.musicplayer.virtualdj.LibraryTest.find;
import static dj.mixer.musicplayer.virtualdj.LibraryTest.library;
import static dj.mixer.musicplayer.virtualdj.LibraryTest.next;
import static dj.mixer.musicplayer.virtualdj.LibraryTest.page;
import static dj.mixer.musicplayer.virtualdj.LibraryTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import dj.mixer.musicplayer.virtualdj.Activity.LibraryActivity;
import dj.mixer.musicplayer.virtualdj.Activity.PlaylistDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    /**
     * Shared by setUp, the helpers and the tests; its db field is read and written directly, so
     * checks see exactly what the app stored.
     */
    FakeMediaStore store;

    @Before
    public void setUp() {
        // Content requests for the "media" authority made during the test are answered by this
        // fake provider.
        store = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        addSongs(store);
    }

    /** Playlist 7 "Party" holds Gamma then Alpha. */
    void addPlaylist() {
        // The playlist id 7 is reused by the map rows on the next line, so the two statements must
        // stay in step.
        store.db.execSQL("INSERT INTO playlists VALUES (7, 'Party')");
        // The play_order values 0 and 1 put audio 3 (Gamma) before audio 2 (Alpha), and the
        // details test depends on that order.
        store.db.execSQL("INSERT INTO playlists_map(audio_id, playlist_id, play_order) VALUES (3, 7, 0), (2, 7, 1)");
    }

    /**
     * Joins the first column of every result row with commas: two rows holding 3 and 2 give "3,2",
     * and no rows give "". Only column 0 is read.
     */
    String rows(String sql) {
        Cursor c = store.db.rawQuery(sql, null);
        StringBuilder s = new StringBuilder();
        while (c.moveToNext()) s.append(s.length() == 0 ? "" : ",").append(c.getString(0));
        // Closed here so that a later query in the same test does not leave an earlier cursor
        // open.
        c.close();
        return s.toString();
    }

    /**
     * Fills the newest dialog's name field and presses save. It returns the dialog so the caller
     * can check whether save closed it; a rejected name leaves it showing.
     */
    static Dialog nameDialog(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        dialog.findViewById(R.id.tv_save_rkappzia).performClick();
        return dialog;
    }

    @Test
    public void createChecksTheNameAndReloads() {
        // Page 0 of the library is the playlist page; with no playlists it shows the empty label.
        View playlists = page(library(), 0);
        assertEquals(View.VISIBLE, playlists.findViewById(R.id.tv_empty).getVisibility());
        playlists.findViewById(R.id.iv_add_playlist_rkappzia).performClick();
        // A name of spaces only is rejected: the dialog stays open and a toast asks for a name.
        assertTrue(nameDialog("  ").isShowing());
        assertEquals("Enter Your Playlist Name", ShadowToast.getTextOfLatestToast());
        // The padded name is accepted and stored trimmed, as the next check on the playlists table
        // shows.
        assertFalse(nameDialog(" Party ").isShowing());
        assertEquals("Party", rows("SELECT name FROM playlists"));
        assertEquals(View.GONE, playlists.findViewById(R.id.tv_empty).getVisibility());
        assertTrue(find(playlists, "Party") != null);
        playlists.findViewById(R.id.iv_add_playlist_rkappzia).performClick();
        // A second playlist with an existing name is refused, and the dialog stays open with a
        // toast quoting the name.
        assertTrue(nameDialog("Party").isShowing());
        assertEquals("Playlist \"Party\" already exists", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel_rkappzia).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void playlistOpensItsSongsInOrderPicksAndRemovesOne() {
        addPlaylist();
        LibraryActivity activity = library();
        tap(page(activity, 0), "Party");
        PlaylistDetailsActivity details = (PlaylistDetailsActivity) next(activity);
        // The first child of the recycler view is used as the container of the song rows.
        ViewGroup rows = (ViewGroup) ((ViewGroup) details.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("Gamma", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_artist_name)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel_rkappzia).performClick();
        // Cancelling the remove dialog must leave both map entries in their original order.
        assertEquals("3,2", rows("SELECT audio_id FROM playlists_map ORDER BY play_order"));
        rows.getChildAt(0).findViewById(R.id.iv_more).performClick();
        // Confirming deletes the Gamma entry from playlists_map and from the list, leaving only
        // Alpha.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_rkappzia).performClick();
        assertEquals("2", rows("SELECT audio_id FROM playlists_map"));
        assertEquals(1, rows.getChildCount());
        tap(rows, "Alpha");
        // Picking the remaining song returns it through the same check the library tests use.
        assertPicked(details, "Alpha", 10);
    }

    @Test
    public void playlistMoreMenuRemovesThePlaylist() {
        addPlaylist();
        View playlists = page(library(), 0);
        playlists.findViewById(R.id.iv_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Robolectric exposes the popup's click listener through its shadow, so the remove item is
        // fired by calling that listener directly.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.remove_the_playlist));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("remove the playlist \"Party\" ?", ((TextView) dialog.findViewById(R.id.tv_des)).getText().toString());
        dialog.findViewById(R.id.tv_delete_rkappzia).performClick();
        // An empty result means the playlist row itself was deleted, not just its songs.
        assertEquals("", rows("SELECT name FROM playlists"));
        assertEquals(View.VISIBLE, playlists.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void songMoreAddsToANewThenAnExistingPlaylist() {
        // Page 1 is the song list; findViewById returns the first more button, which belongs to
        // audio 2 as the next check shows.
        View songs = page(library(), 1);
        songs.findViewById(R.id.iv_more).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "New Playlist...");
        nameDialog("Fresh");
        // Choosing "New Playlist..." and then saving a name both creates the playlist and adds the
        // song in one flow.
        assertEquals("2", rows("SELECT audio_id FROM playlists_map m JOIN playlists p ON p._id = m.playlist_id WHERE p.name = 'Fresh'"));
        ViewGroup rows = (ViewGroup) ((ViewGroup) songs.findViewById(R.id.recyclerView)).getChildAt(0);
        // The third row (index 2) is audio 3; adding it to "Fresh" appends it after audio 2,
        // giving "2,3".
        rows.getChildAt(2).findViewById(R.id.iv_more).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Fresh");
        assertEquals("2,3", rows("SELECT audio_id FROM playlists_map ORDER BY play_order"));
        assertEquals("1 song added to playlist", ShadowToast.getTextOfLatestToast());
    }
}
