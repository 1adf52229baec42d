/*
 * Tests the ringtone cutter flow end to end: the song list, the editor that loads and cuts an mp3,
 * the save dialog, the saved-tones list and the video-view player. setUp installs FakeMediaStore
 * as the "media" provider, runs AsyncTask work inline and marks storage as mounted. It also copies
 * a real 12.06 s mp3 from test resources into Music, registers it with the store and the duration
 * shadows and grants the audio, notification and record permissions. The tests click through the
 * screens, drain the main looper and read the outcome from views, toasts, dialogs and the store's
 * database.
 */
package dj.mixer.musicplayer.virtualdj.AudioCutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import dj.mixer.musicplayer.virtualdj.FakeMediaStore;
import dj.mixer.musicplayer.virtualdj.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import app.ringtone.list.SongListAdapter;
import app.ringtone.ui.RingtoneSaveDialog;
import com.afollestad.materialdialogs.MaterialDialog;

@RunWith(RobolectricTestRunner.class)
public class RingtoneCutterTest {
    private Application app;
    private File song;
    private FakeMediaStore store;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        store = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        // AsyncTask work then runs on the calling thread at once, so any loading started by a
        // click or setup ends before the next line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        song = file("Music/cut.mp3");
        // The editor reads the file's frames itself, as the info line and frame counts show. That
        // is why this song is a real mp3, unlike the empty files used elsewhere.
        try (InputStream in = getClass().getResourceAsStream("/cutter/cut.mp3")) {
            Files.copy(in, song.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        store.add(song.getPath(), "Cut song");
        // 12060 ms matches the real length of the copied file.
        media(song.getPath(), 12060);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS", "android.permission.RECORD_AUDIO");
    }

    /**
     * Resolves under the shadow external storage directory and creates parent folders, but not the
     * file itself.
     */
    private static File file(String name) {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        return file;
    }

    /**
     * Registers the same duration with the player shadow and the metadata shadow; "" + ms turns it
     * into the string the retriever returns.
     */
    private static void media(String path, int ms) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(ms, 0));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + ms);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets up the song list before the editor; saveDialogShowsTheErrorWhileTheNameExists later
     * reads its static cacheDirectory. The editor gets its path through the SONGPATH extra, and
     * the looper is drained so loading finishes.
     */
    private SongEditActivity_tiktik openEditor(File file) {
        Robolectric.buildActivity(Songlist_tiktik.class).setup();
        SongEditActivity_tiktik editor = Robolectric.buildActivity(SongEditActivity_tiktik.class,
                new Intent(app, SongEditActivity_tiktik.class).putExtra("SONGPATH", file.getPath())).setup().get();
        idle();
        return editor;
    }

    @Test
    public void songListShowsLongMp3sPreviewsAndOpensTheCutter() throws Exception {
        File shortSong = file("Music/short.mp3");
        // A one-byte song registered at 5 s. The list must leave it out and show only the 12 s
        // cut.mp3.
        Files.write(shortSong.toPath(), new byte[]{1});
        store.add(shortSong.getPath(), "Short");
        media(shortSong.getPath(), 5000);
        Songlist_tiktik list = Robolectric.buildActivity(Songlist_tiktik.class).setup().get();
        idle();
        ViewGroup rows = (ViewGroup) ((ViewGroup) list.findViewById(R.id.recyclerview)).getChildAt(0);
        assertEquals(1, rows.getChildCount());
        assertEquals("cut.mp3", text(list, R.id.songname));
        // 12 060 ms shows as 00:12; the leftover 60 ms is dropped.
        assertEquals("00:12", text(list, R.id.songtime));
        assertEquals(View.GONE, list.findViewById(R.id.loading_progress).getVisibility());

        SongListAdapter adapter = list.listAdapter;
        // The first tap starts a looping preview and marks the song as playing. The second tap
        // releases the player, setting it to null, and clears the flag.
        list.findViewById(R.id.myring_list_play).performClick();
        assertTrue(adapter.player.isPlaying() && adapter.player.isLooping() && adapter.songs.get(0).playing);
        list.findViewById(R.id.myring_list_play).performClick();
        assertNull(adapter.player);
        assertFalse(adapter.songs.get(0).playing);
        // a song the player can't open stays stopped
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse(song.getPath())), new IOException("Prepare failed"));
        list.findViewById(R.id.myring_list_play).performClick();
        assertNull(adapter.player);
        assertFalse(adapter.songs.get(0).playing);

        // Tapping the name starts the editor with the path in SONGPATH; the creation button opens
        // the saved-tones list.
        list.findViewById(R.id.songname).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(SongEditActivity_tiktik.class.getName(), started.getComponent().getClassName());
        assertEquals(song.getPath(), started.getStringExtra("SONGPATH"));
        list.findViewById(R.id.creation).performClick();
        assertEquals(MyRingtoneActivity_tiktik.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cutterLoadsPlaysSetsTheSelectionAndSavesACut() throws Exception {
        SongEditActivity_tiktik editor = openEditor(song);
        // The info line comes from the parsed header: 32000 Hz, 32 kbps and 12.06 s.
        assertEquals("MP3, 32000 Hz, 32 kbps, 12.06 seconds", text(editor, R.id.txtInfo));
        // 12 060 ms at 36 ms per frame gives 335 frames, which is the waveform's last position.
        assertEquals(335, editor.waveform.maxPos());

        editor.findViewById(R.id.btnPlayPause).performClick();
        assertTrue(editor.mediaPlayer.isPlaying());
        // After 2 s of simulated playback the start is marked. Three more seconds pass, and then
        // marking the end also stops playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        editor.findViewById(R.id.btnSetStart).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        editor.findViewById(R.id.btnSetEnd).performClick();
        assertFalse(editor.isPlaying);
        // 2 s and 5 s fall on frames 56 and 139 (36 ms each): 83 frames.
        assertEquals("2.99 seconds", text(editor, R.id.txtSelection));

        // Save opens a dialog whose file name is the song's name without the extension.
        editor.findViewById(R.id.tv_save).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("cut", text(dialog.builder.customView.getRootView(), R.id.filename));
        ((Spinner) dialog.findViewById(R.id.typeSpinner1)).setSelection(1);
        // Choosing the second type must be drained before OK so the dialog's choice is applied.
        idle();
        dialog.findViewById(android.R.id.button1).performClick();
        idle();
        // The saved cut is looked up in the fake store under the Ringtones/DJ Music Mixer relative
        // path.
        try (Cursor row = store.db.rawQuery("SELECT _data, duration, is_ringtone, is_notification, mime_type FROM audio WHERE relative_path='Ringtones/DJ Music Mixer'", null)) {
            assertTrue(row.moveToFirst());
            // 83 frames × 36 ms = 2988 ms. The second type marks the file as a notification sound
            // and not as a ringtone.
            assertEquals(2988, row.getInt(1));
            assertEquals(0, row.getInt(2));
            assertEquals(1, row.getInt(3));
            // 3 s at 32 kHz are 83 frames of 144 bytes.
            File cut = new File(row.getString(0));
            // 83 × 144 = 11 952 bytes.
            assertEquals(83 * 144, cut.length());
            // The cut is registered at 3000 ms so the saved-tones list can show it and play it.
            media(cut.getPath(), 3000);
        }

        ActivityController<MyRingtoneActivity_tiktik> controller = Robolectric.buildActivity(MyRingtoneActivity_tiktik.class).setup();
        MyRingtoneActivity_tiktik mine = controller.get();
        idle();
        assertEquals("cut", text(mine, R.id.songname));
        assertEquals("00:03", text(mine, R.id.songtime));
        // Tap one plays and tap two pauses. Tap three releases that paused player (END) and leaves
        // a different player in mSongPlayer.
        mine.findViewById(R.id.iv_play_pause_mixes).performClick();
        assertTrue(mine.mSongPlayer.isPlaying());
        mine.findViewById(R.id.iv_play_pause_mixes).performClick();
        MediaPlayer stopped = mine.mSongPlayer;
        assertFalse(stopped.isPlaying());
        mine.findViewById(R.id.iv_play_pause_mixes).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());
        MediaPlayer player = mine.mSongPlayer;
        // Pausing the screen releases the current player too.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void unreadableSongShowsLoadFailedAndLeaves() throws Exception {
        File bad = file("Music/bad.mp3");
        // Text bytes are no valid mp3, so loading must fail, show the load_file_failed toast and
        // finish the editor.
        Files.write(bad.toPath(), "not audio".getBytes());
        store.add(bad.getPath(), "Bad");
        SongEditActivity_tiktik editor = openEditor(bad);
        assertEquals(app.getString(R.string.load_file_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveDialogShowsTheErrorWhileTheNameExists() throws Exception {
        SongEditActivity_tiktik editor = openEditor(song);
        // An existing cut.mp3 in the cache folder collides with the default name, so the error is
        // visible as soon as the dialog opens.
        new File(Songlist_tiktik.cacheDirectory + "cut.mp3").createNewFile();
        editor.findViewById(R.id.tv_save).performClick();
        View dialog = ((MaterialDialog) ShadowDialog.getLatestDialog()).builder.customView;
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txtError1).getVisibility());
        ((TextView) dialog.findViewById(R.id.filename)).setText("cut2");
        // Typing a free name hides the error again.
        assertEquals(View.GONE, dialog.findViewById(R.id.txtError1).getVisibility());
        // The dialog strips the extension from "tone.aac" when it fills the name field.
        assertEquals("tone", new RingtoneSaveDialog("tone.aac", "", editor, null).fileNameInput.getText().toString());
    }

    @Test
    public void saveThatCannotBeWrittenShowsTheFailure() throws Exception {
        SongEditActivity_tiktik editor = openEditor(song);
        // a plain file stands where the ringtones folder goes
        Files.write(file("Ringtones").toPath(), new byte[]{1});
        editor.findViewById(R.id.tv_save).performClick();
        // OK tries to save; with the folder blocked by a file the save fails and shows
        // saving_file_failed.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        assertEquals(app.getString(R.string.saving_file_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithoutPermissionAsksForItFirst() {
        SongEditActivity_tiktik editor = openEditor(song);
        // With RECORD_AUDIO denied, save shows no dialog and instead asks for the three
        // permissions in one request.
        shadowOf(app).denyPermissions("android.permission.RECORD_AUDIO");
        editor.findViewById(R.id.tv_save).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, shadowOf(editor).getLastRequestedPermission().requestedPermissions.length);
    }

    @Test
    public void player2PlaysTheFileAndUpdatesItsTimeLabel() {
        Player2_tiktik player = Robolectric.buildActivity(Player2_tiktik.class,
                new Intent(app, Player2_tiktik.class).putExtra("SAVERINGTONEPATH", song.getPath())).setup().get();
        // The VideoView shadow does not prepare on its own, so the test sets the duration and
        // fires the prepared callback itself.
        ShadowVideoView video = shadowOf(player.vvplayer);
        video.setDuration(12060);
        video.getOnPreparedListener().onPrepared(null);
        // Once prepared, the label shows the full length, 00:12.
        assertEquals("00:12", text(player, R.id.txt_time));
        player.findViewById(R.id.btnPlayVideo).performClick();
        assertTrue(player.vvplayer.isPlaying());
        player.vvplayer.seekTo(5000);
        // After 500 ms of simulated time the progress updater has copied the 5000 ms position to
        // both the label and the bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("00:05", text(player, R.id.txt_time));
        assertEquals(5000, player.seekbar.getProgress());
        player.seekbar.setProgress(8000);
        // Ending a drag at 8000 ms sets the label to 00:08.
        player.onStopTrackingTouch(player.seekbar);
        assertEquals("00:08", text(player, R.id.txt_time));
        player.findViewById(R.id.btnPlayVideo).performClick();
        player.progressUpdater.run();
        assertEquals("00:12", text(player, R.id.txt_time));
        // Completion resets the label to 00:00.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals("00:00", text(player, R.id.txt_time));
    }

    /**
     * An overload for a plain view root, used to read the dialog's custom view, which is not an
     * Activity.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
