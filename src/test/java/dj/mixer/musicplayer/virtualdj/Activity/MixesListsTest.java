/*
 * Tests the two saved-audio lists. MyMixesActivity reads the folder named after the app under
 * public Music, and MydumpActivity reads a folder whose name joins the app_name and app_name1
 * strings. Each test creates empty files, registers a 65 s duration for them with the shadows,
 * builds the activity and reads its rows from the container inside rv_my_mixes. The checks cover:
 * listing only mp3 files, subfolders included; the empty label; case-insensitive search; looping
 * preview and its stop on pause or back; reloading on resume; and renaming through a dialog.
 */
package dj.mixer.musicplayer.virtualdj.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import dj.mixer.musicplayer.virtualdj.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MixesListsTest {
    /**
     * setUp does not create these folders, so a test that adds no files sees them missing.
     */
    private File mixes, dumps;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Every data source reports 65 000 ms, so any file the screens open prepares without
        // error.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        mixes = new File(music, app.getString(R.string.app_name));
        dumps = new File(music, app.getString(R.string.app_name) + app.getString(R.string.app_name1));
    }

    /**
     * Creates an empty file and any missing parent folders, then registers a duration of "65000"
     * for its path, so nothing ever decodes the file's bytes.
     */
    private File mp3(File dir, String name) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        f.createNewFile();
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(f.getPath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        return f;
    }

    /**
     * rv_my_mixes holds a single container, and the rows are that container's children.
     */
    private static ViewGroup rows(Activity a) {
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.rv_my_mixes)).getChildAt(0);
    }

    private static String name(Activity a, int row) {
        return ((TextView) rows(a).getChildAt(row).findViewById(R.id.tv_mixes_name)).getText().toString();
    }

    private static ImageView play(Activity a, int row) {
        return rows(a).getChildAt(row).findViewById(R.id.iv_play_pause_mixes);
    }

    /**
     * Expects exactly party.mp3 plus one other file. The search icon shows the search bar; "PARTY"
     * matches despite the case; "zzz" empties the list; a second tap brings the title back along
     * with both rows.
     */
    private static void searchFilters(Activity a) {
        a.findViewById(R.id.iv_search_rkappzia).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_search_mixes_rkappzia).getVisibility());
        EditText search = a.findViewById(R.id.et_search_mixes_rkappzia);
        search.setText("PARTY");
        assertEquals(1, rows(a).getChildCount());
        assertEquals("party.mp3", name(a, 0));
        search.setText("zzz");
        assertEquals(0, rows(a).getChildCount());
        a.findViewById(R.id.iv_search_rkappzia).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_title_rkappzia).getVisibility());
        assertEquals(2, rows(a).getChildCount());
    }

    @Test
    public void myMixesListsMp3sWithDurations() throws Exception {
        mp3(mixes, "party.mp3");
        mp3(mixes, "old/chill.mp3");
        // The text file must be left out, while old/chill.mp3 is found inside its subfolder.
        new File(mixes, "notes.txt").createNewFile();
        MyMixesActivity a = Robolectric.setupActivity(MyMixesActivity.class);
        assertEquals(2, rows(a).getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.tv_no_mixes).getVisibility());
        assertTrue(name(a, 0).equals("party.mp3") || name(a, 1).equals("party.mp3"));
        // 65 000 ms is 1 min 5 s, which shows as "01:05".
        assertEquals("01:05", ((TextView) rows(a).getChildAt(0).findViewById(R.id.tv_mixes_duration)).getText().toString());
    }

    @Test
    public void emptyFoldersShowNoMixes() {
        // Both screens show the empty label when their folders do not exist at all.
        assertEquals(View.VISIBLE, Robolectric.setupActivity(MyMixesActivity.class).findViewById(R.id.tv_no_mixes).getVisibility());
        assertEquals(View.VISIBLE, Robolectric.setupActivity(MydumpActivity.class).findViewById(R.id.tv_no_mixes).getVisibility());
    }

    @Test
    public void myMixesSearchFiltersIgnoringCase() throws Exception {
        mp3(mixes, "party.mp3");
        mp3(mixes, "chill.mp3");
        searchFilters(Robolectric.setupActivity(MyMixesActivity.class));
    }

    @Test
    public void myMixesPreviewTogglesAndStopsOnBackAndPause() throws Exception {
        mp3(mixes, "party.mp3");
        ActivityController<MyMixesActivity> c = Robolectric.buildActivity(MyMixesActivity.class).setup();
        MyMixesActivity a = c.get();
        // The first tap starts a looping preview and shows the pause icon. The second tap pauses
        // it and shows the play icon again.
        play(a, 0).performClick();
        assertTrue(a.previewPlayer.isPlaying() && a.previewPlayer.isLooping());
        assertEquals(R.drawable.playerpause, shadowOf(play(a, 0).getDrawable()).getCreatedFromResId());
        play(a, 0).performClick();
        assertFalse(a.previewPlayer.isPlaying());
        assertEquals(R.drawable.ic_play1, shadowOf(play(a, 0).getDrawable()).getCreatedFromResId());
        play(a, 0).performClick();
        // Leaving the screen stops a running preview.
        c.pause();
        assertFalse(a.previewPlayer.isPlaying());
        c.resume();
        // Two taps after resume leave the preview playing again.
        play(a, 0).performClick();
        play(a, 0).performClick();
        assertTrue(a.previewPlayer.isPlaying());
        // Back stops the preview and finishes the screen.
        a.findViewById(R.id.iv_back).performClick();
        assertFalse(a.previewPlayer.isPlaying());
        assertTrue(a.isFinishing());
    }

    @Test
    public void mydumpListRefreshesOnResumeAndRowTapSetsNoResult() throws Exception {
        // The TAG extra names the mixer as the caller.
        ActivityController<MydumpActivity> c = Robolectric.buildActivity(MydumpActivity.class,
                new Intent().putExtra("TAG", "MusicMixerActivity")).setup();
        MydumpActivity a = c.get();
        mp3(dumps, "party.mp3");
        mp3(dumps, "chill.mp3");
        // The files were created after setup, so they can appear only because pause and resume
        // reload the list.
        c.pause().resume();
        assertEquals(View.GONE, a.findViewById(R.id.tv_no_mixes).getVisibility());
        assertEquals(2, rows(a).getChildCount());
        // A row tap does not finish the screen or set a result, so the result stays
        // RESULT_CANCELED.
        rows(a).getChildAt(0).performClick();
        assertFalse(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        searchFilters(a);
    }

    @Test
    public void mydumpPreviewTogglesAndStopsOnPause() throws Exception {
        mp3(dumps, "party.mp3");
        ActivityController<MydumpActivity> c = Robolectric.buildActivity(MydumpActivity.class).setup();
        MydumpActivity a = c.get();
        // The dump list's preview also loops and toggles on each tap.
        play(a, 0).performClick();
        assertTrue(a.mediaPlayer.isPlaying() && a.mediaPlayer.isLooping());
        play(a, 0).performClick();
        assertFalse(a.mediaPlayer.isPlaying());
        play(a, 0).performClick();
        c.pause();
        // Pausing the screen releases this player (END) rather than only pausing it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(a.mediaPlayer).getState());
    }

    @Test
    public void mydumpRenamesFile() throws Exception {
        File old = mp3(dumps, "set1.mp3");
        MydumpActivity a = Robolectric.setupActivity(MydumpActivity.class);
        rows(a).getChildAt(0).findViewById(R.id.iv_edit_mixes_name).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText field = d.findViewById(R.id.et_name);
        // The rename field is prefilled with the name minus its .mp3 extension.
        assertEquals("set1", field.getText().toString());
        // a name another file has already: both files stay, the dialog stays open
        new File(dumps, "taken.mp3").createNewFile();
        field.setText("taken");
        // Saving onto a taken name leaves both files, keeps the row's old name, shows "Rename
        // failed" and keeps the dialog open.
        d.findViewById(R.id.tv_save_rkappzia).performClick();
        assertTrue(old.exists() && new File(dumps, "taken.mp3").exists());
        assertEquals("set1.mp3", name(a, 0));
        assertEquals("Rename failed", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        field.setText("set2");
        // A free name moves the file, updates the row, shows a success toast and closes the
        // dialog.
        d.findViewById(R.id.tv_save_rkappzia).performClick();
        assertFalse(old.exists());
        assertTrue(new File(dumps, "set2.mp3").exists());
        assertEquals("set2.mp3", name(a, 0));
        assertEquals("Renamed Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
    }
}
