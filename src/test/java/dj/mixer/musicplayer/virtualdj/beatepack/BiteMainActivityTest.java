/*
 * Robolectric tests of Bite_Main_Activity, a two-deck mixer screen with effects, pads, cues, slip
 * loops, an equaliser and recording. Two shadows are added through @Config to make the emulated
 * platform behave like a device: BandLevelShadow gives the equaliser zeroed default band levels,
 * and PlaybackShadow keeps playback params and throws on prepare in IDLE. setUp fixes every media
 * duration at 4000 ms, grants the activity's permissions, creates the public Music folder, clears
 * the static deck-loaded flags and builds the activity. Deck players, titles and VU meters are
 * static on the activity class and so outlive one activity, which is why setUp resets the loaded
 * flags and tearDown clears the slip flags. Tests press views with raw touch events or clicks,
 * then read public fields and Robolectric shadows.
 */
package dj.mixer.musicplayer.virtualdj.beatepack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.audiofx.Equalizer;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dj.mixer.musicplayer.virtualdj.Activity.LibraryActivity;
import dj.mixer.musicplayer.virtualdj.Activity.MydumpActivity;
import dj.mixer.musicplayer.virtualdj.R;
import app.service.MixerService;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Optional;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BiteMainActivityTest.BandLevelShadow.class, BiteMainActivityTest.PlaybackShadow.class})
public class BiteMainActivityTest {
    /** Robolectric's equaliser knows no band levels before one is set: they start at 0 mB here. */
    @Implements(Equalizer.class)
    public static class BandLevelShadow extends ShadowEqualizer {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer key) {
            // Used only when the base shadow has no default for the key. A key whose first int is
            // 1 gets a 4-byte zero buffer and every other key gets a 2-byte one, so levels read as
            // 0 mB before any is set.
            return Optional.of(super.getDefaultParameter(key).orElse(ByteBuffer.wrap(new byte[key.getInt(0) == 1 ? 4 : 2])));
        }
    }

    /** Robolectric's MediaPlayer has no playback params (null): this one keeps those set. Like a device's, it throws on prepare without a data source. */
    @Implements(MediaPlayer.class)
    public static class PlaybackShadow extends ShadowMediaPlayer {
        /**
         * Starts as a default PlaybackParams, so getPlaybackParams never returns null, even before
         * anything sets it.
         */
        private PlaybackParams params = new PlaybackParams();
        @Implementation protected PlaybackParams getPlaybackParams() { return params; }
        @Implementation protected void setPlaybackParams(PlaybackParams p) { params = p; }
        @Implementation protected void prepare() {
            // Makes preparing a player with no data source fail, as on a device; without this,
            // code that skips setDataSource would pass unnoticed.
            if (getState() == State.IDLE) throw new IllegalStateException("prepare called in state 1");
            super.prepare();
        }
    }

    private Bite_Main_Activity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Every data source reports 4000 ms and no preparation delay, which is where the 4000
        // seek-bar maximum in several tests comes from.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        // A spare instance is created only to read its permission list; the activity under test is
        // built afterwards.
        shadowOf(app).grantPermissions(new Bite_Main_Activity().requiredPermissions());
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getPath()).mkdirs();
        // These flags are static, so a deck loaded in one test would otherwise count as loaded in
        // the next.
        Bite_Main_Activity.isDeckALoaded = Bite_Main_Activity.isDeckBLoaded = false;
        activity = Robolectric.buildActivity(Bite_Main_Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Resets the slip flags so slip state left by one test does not reach the next.
        activity.slipActiveA = activity.slipActiveB = false;
    }

    private void touch(int id, int action) {
        // The default coordinates (0, 100) suit buttons, whose listeners do not look at the
        // position.
        touch(id, action, 0, 100);
    }

    private void touch(int id, int action, float x, float y) {
        // Going through dispatchTouchEvent reaches the view's touch listener, as a finger press
        // would, rather than only its click listener.
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    // Checks speed and pitch together, because the activity is expected to set both to the same
    // factor.
    private static void assertSpeed(MediaPlayer deck, float speed) {
        PlaybackParams p = deck.getPlaybackParams();
        assertEquals(speed, p.getSpeed(), 1e-4);
        assertEquals(speed, p.getPitch(), 1e-4);
    }

    private static void seek(MediaPlayer deck, int ms) {
        shadowOf(deck).setCurrentPosition(ms);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private int image(int id) {
        // Returns the resource id the drawable was made from, which lets the test tell icons such
        // as play and pause apart.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Picks a song for deck A through the add button and the library result, then plays it. */
    private void loadAndPlayA() {
        touch(R.id.iv_add_musicA_rkappzia, MotionEvent.ACTION_DOWN);
        // The add button is expected to start LibraryActivity for a result; the test then plays
        // that result back with the extras the library would send.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LibraryActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selected_music_path", "/music/song.mp3")
                .putExtra("selected_music_name", "Song One").putExtra("selected_music_album", "content://album/1"));
        touch(R.id.iv_play_musicA_rkappzia, MotionEvent.ACTION_DOWN);
    }

    @Test
    public void startsWithDefaultDecksEffectsAndPads() {
        assertTrue(Bite_Main_Activity.players[0].isLooping() && Bite_Main_Activity.players[1].isLooping());
        assertEquals(4000, activity.diskSeekBarA.getMax());
        assertEquals(0, activity.diskSeekBarA.getProgress());
        // Deck A starts at 85% of maxVolume, rounded down by the int cast; for example, a maximum
        // of 15 gives 12.
        assertEquals((int) (activity.maxVolume * 0.85f), activity.volumeSeekBarA.getProgress());
        // The crossfader starts centred at 50.
        assertEquals(50, activity.masterVolumeSeekBar.getProgress());
        for (MediaPlayer p : Bite_Main_Activity.soundPlayers) assertNotNull(p);
        // The pad banks need at least 24 track paths.
        assertTrue(activity.trackPaths.size() >= 24);
    }

    @Test
    public void pickedSongLoadsPlaysPausesAndPostsNotification() {
        loadAndPlayA();
        assertEquals("Song One", Bite_Main_Activity.titleA.getText().toString());
        assertEquals("Song One", ((TextView) activity.findViewById(R.id.tv_musicAAAA)).getText().toString());
        assertEquals(4000, activity.diskSeekBarA.getMax());
        assertTrue(Bite_Main_Activity.players[0].isPlaying());
        assertEquals(R.drawable.mic_pause, image(R.id.iv_play_musicA_rkappzia));
        // The VU meter state is 2 while the deck plays and 0 after pausing, as the later check
        // shows.
        assertEquals(2, Bite_Main_Activity.vuMeterA.mState);

        Intent start = shadowOf(activity).getNextStartedService();
        assertEquals("start", start.getStringExtra("start_service"));
        // Starts the service with the captured intent so the test can inspect the notification it
        // posts.
        Robolectric.buildService(MixerService.class, start).create().startCommand(0, 1);
        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        Notification n = shadowOf(nm).getNotification(MixerService.NOTIFICATION_ID);
        // The notification text begins with the deck letter, the title and the play state.
        assertTrue(n.extras.getString(Notification.EXTRA_TEXT).startsWith("A: Song One (playing)"));

        touch(R.id.iv_play_musicA_rkappzia, MotionEvent.ACTION_DOWN);
        assertFalse(Bite_Main_Activity.players[0].isPlaying());
        assertEquals(R.drawable.mic_play, image(R.id.iv_play_musicA_rkappzia));
        assertEquals(0, Bite_Main_Activity.vuMeterA.mState);
        // Pausing sends an "update" intent to the service rather than a new "start".
        assertEquals("update", shadowOf(activity).getNextStartedService().getStringExtra("update_service"));
    }

    @Test
    public void deckAPlayWithoutSongOpensPicker() {
        touch(R.id.iv_play_musicA_rkappzia, MotionEvent.ACTION_DOWN);
        assertEquals(LibraryActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // deckIndex 0 records that the picker was opened for deck A.
        assertEquals(0, Bite_Main_Activity.deckIndex);
    }

    @Test
    public void volumesAndCrossfaderSetDeckLevels() {
        float max = activity.maxVolume, volA = activity.volumeSeekBarA.getProgress();
        activity.masterVolumeSeekBar.setProgress(80);
        // At crossfader 80, deck A's gain is 0.2 and deck B's is 0.8, each multiplied by that
        // deck's volume fraction; for example, a fraction of 0.85 gives a left volume of 0.17.
        assertEquals(0.2f * volA / max, shadowOf(Bite_Main_Activity.players[0]).getLeftVolume(), 1e-4);
        assertEquals(0.8f * volA / max, shadowOf(Bite_Main_Activity.players[1]).getRightVolume(), 1e-4);
        activity.volumeSeekBarA.setProgress(activity.maxVolume);
        // At full deck volume only the crossfader share remains, so the value is 0.2.
        assertEquals(0.2f, shadowOf(Bite_Main_Activity.players[0]).getLeftVolume(), 1e-4);
        // a song loaded now plays at the levels shown
        loadAndPlayA();
        // Loading a song must apply the current bars rather than reset the deck to full volume.
        assertEquals(0.2f, shadowOf(Bite_Main_Activity.players[0]).getLeftVolume(), 1e-4);
    }

    @Test
    public void songThatCannotPlayLeavesTheBeatOnTheDeck() {
        // Preparing this path throws, which makes the load fail.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/music/bad.mp3"), new IOException("Prepare failed"));
        touch(R.id.iv_add_musicA_rkappzia, MotionEvent.ACTION_DOWN);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("selected_music_path", "/music/bad.mp3").putExtra("selected_music_name", "Bad").putExtra("selected_music_album", "content://album/1"));
        assertEquals("Cannot play this file", ShadowToast.getTextOfLatestToast());
        // After a failed load the title stays empty, and the deck keeps its beat, which play then
        // starts.
        assertEquals("", Bite_Main_Activity.titleA.getText().toString());
        touch(R.id.iv_play_musicA_rkappzia, MotionEvent.ACTION_DOWN);
        assertTrue(Bite_Main_Activity.players[0].isPlaying());
    }

    @Test
    public void padsPastTheTracksFoundPlayNothing() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pads");
        folder.mkdirs();
        new File(folder, "one.wav").createNewFile();
        // With fromAsset false, pad tracks are read from this folder, which holds a single file.
        activity = Robolectric.buildActivity(Bite_Main_Activity.class, new Intent().putExtra("fromAsset", false)
                .putExtra("path", folder.getPath())).setup().get();
        click(R.id.btn1);
        MediaPlayer first = activity.previewPlayer;
        assertTrue(first.isPlaying());
        click(R.id.switch_btn);
        click(R.id.btn3);
        // The second-bank pad has no track to play, so no new preview player replaces the first.
        assertSame(first, activity.previewPlayer);
    }

    @Test
    public void speedBarsSetSpeedAndPitchAndScratchSeeksTheDisc() {
        MediaPlayer deckA = Bite_Main_Activity.players[0];
        activity.speedSeekBarA.setProgress(100);
        activity.speedSeekBarB.setProgress(0);
        // The ends of the speed bar map to 1.5x at progress 100 and 0.5x at progress 0.
        assertSpeed(deckA, 1.5f);
        assertSpeed(Bite_Main_Activity.players[1], 0.5f);

        // c is half the disc's width; the touch points are placed relative to it.
        int c = activity.diskLayoutA.getWidth() / 2;
        seek(deckA, 1000);
        touch(R.id.rl_diskA, MotionEvent.ACTION_DOWN, c, 0); // 0 degrees
        // Touching the disc switches the deck to a scratch speed of 5.75, replacing the bar's 1.5.
        assertSpeed(deckA, 5.75f);
        float[][] clockwise = {{2 * c, 0}, {2 * c, c}, {2 * c, 2 * c}, {c, 2 * c}}; // 45..180 degrees: the fourth move seeks
        for (float[] xy : clockwise) touch(R.id.rl_diskA, MotionEvent.ACTION_MOVE, xy[0], xy[1]);
        // Turning 180 degrees clockwise from 1000 ms moves the deck forward to 1800 ms, 800 ms
        // later.
        assertEquals(1800, shadowOf(deckA).getPendingSeek());
        touch(R.id.rl_diskA, MotionEvent.ACTION_UP, c, 2 * c);
        assertTrue(deckA.isPlaying());
        // Releasing the disc resumes playback at the speed bar's 1.5.
        assertSpeed(deckA, 1.5f);
    }

    @Test
    public void equaliserPanelBandBarAndReset() {
        loadAndPlayA();
        touch(R.id.iv_equalizer, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_equalizer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_disk).getVisibility());
        View bar = activity.findViewById(R.id.vs_left_band2);
        // Robolectric does not measure views, so the bar is given a 40 x 300 size for touch
        // positions to map onto progress.
        bar.layout(0, 0, 40, 300);
        touch(R.id.vs_left_band2, MotionEvent.ACTION_MOVE); // y 100 of 300: progress 2000
        // A touch at y 100 of 300 sets band 1 to 500 mB.
        assertEquals(500, activity.equalizerA.getBandLevel((short) 1));
        touch(R.id.iv_reset_volumeA_rkappzia, MotionEvent.ACTION_DOWN);
        assertEquals(0, activity.equalizerA.getBandLevel((short) 1));
        // Reset sets band 1 to 0 and band 0 to 300 mB, the levels these two checks expect.
        assertEquals(300, activity.equalizerA.getBandLevel((short) 0));
        touch(R.id.iv_loop_sound, MotionEvent.ACTION_DOWN);
        // The effect panels replace one another, so opening loop sound hides the equaliser.
        assertEquals(View.GONE, activity.findViewById(R.id.ly_equalizer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_loop_sound).getVisibility());
    }

    @Test
    public void cueIsStoredRecalledAndCleared() {
        loadAndPlayA();
        MediaPlayer deck = Bite_Main_Activity.players[0];
        seek(deck, 1000);
        click(R.id.rl_breakpoint_A1);
        // An empty cue stores the current position, shown both as raw milliseconds and as mm:ss.
        assertEquals("1000", ((TextView) activity.findViewById(R.id.tv_breakpoint_timeA1)).getText().toString());
        assertEquals("00:01", ((TextView) activity.findViewById(R.id.tv_display_timeA1)).getText().toString());
        seek(deck, 3000);
        click(R.id.rl_breakpoint_A1);
        // Pressing a filled cue seeks back to its stored 1000 ms rather than storing 3000.
        assertEquals(1000, shadowOf(deck).getPendingSeek());
        click(R.id.iv_clearA);
        // Clear mode shows a close icon on each stored cue, and tapping it empties that cue and
        // ends clear mode.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_closeloop_A1).getVisibility());
        click(R.id.iv_closeloop_A1);
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_breakpoint_timeA1)).getText().toString());
        assertFalse(activity.clearModeA);
    }

    @Test
    public void slipLoopStartsLoopsAndEnds() throws Exception {
        loadAndPlayA();
        MediaPlayer deck = Bite_Main_Activity.players[0];
        seek(deck, 2000);
        click(R.id.tv_slipA4); // "1": 1000 ms
        assertTrue(activity.slipActiveA);
        // The slip start is the position at the moment of the tap.
        assertEquals(2000, activity.slipStartA);
        seek(deck, 3500);
        // The loop's seek is not made during the click, so the test polls every 10 ms for up to
        // about 2 s before asserting.
        for (int i = 0; i < 200 && shadowOf(deck).getPendingSeek() != 1000; i++) Thread.sleep(10);
        assertEquals(1000, shadowOf(deck).getPendingSeek());
        click(R.id.tv_slipA4);
        assertFalse(activity.slipActiveA);

        click(R.id.ly_slip_continueA);
        assertTrue(activity.slipActiveA);
        click(R.id.iv_nextA);
        // The next arrow steps the slip length from "1" to "2".
        assertEquals("2", activity.slipTimeTextA.getText().toString());
        click(R.id.tv_outA);
        assertFalse(activity.slipActiveA);
    }

    @Test
    public void effectTogglesAndPadsPlayPerBank() {
        touch(R.id.iv_soundV1, MotionEvent.ACTION_DOWN);
        // The effect button toggles its sound player: the first press starts it and the second
        // stops it.
        assertTrue(Bite_Main_Activity.soundPlayers[0].isPlaying());
        touch(R.id.iv_soundV1, MotionEvent.ACTION_DOWN);
        assertFalse(Bite_Main_Activity.soundPlayers[0].isPlaying());

        click(R.id.btn1);
        assertTrue(activity.previewPlayer.isPlaying());
        click(R.id.switch_btn);
        assertTrue(activity.secondBankActive);
        // After the bank switch, btn1 shows the bt_7 image.
        assertEquals(R.drawable.bt_7, shadowOf(activity.findViewById(R.id.btn1).getBackground()).getCreatedFromResId());
        MediaPlayer first = activity.previewPlayer;
        click(R.id.btn12);
        assertNotSame(first, activity.previewPlayer);
        // Each pad press gets a new preview player, so the earlier pad keeps playing under the new
        // one.
        assertTrue(activity.previewPlayer.isPlaying() && first.isPlaying());
    }

    @Test
    public void recordingRunsItsClockAndListButtonSavesAndOpensRecordings() {
        loadAndPlayA();
        touch(R.id.iv_recording_rkappzia, MotionEvent.ACTION_DOWN);
        assertTrue(activity.isRecording);
        assertEquals(R.drawable.ic_recording_started, image(R.id.iv_recording_rkappzia));
        // Advancing the main looper 3.1 s runs the once-a-second clock three times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("00:03", activity.durationText.getText().toString());
        File out = new File(shadowOf(activity.recorder).getOutputPath());
        assertTrue(out.getParentFile().isDirectory());
        assertEquals("DJ MixerBeats", out.getParentFile().getName());
        // Recordings go into a "DJ MixerBeats" folder with a date-and-time file name ending in
        // .mp3.
        assertTrue(out.getName().matches("DJ Mixer \\d{4}_\\d\\d_\\d\\d \\d\\d_\\d\\d_\\d\\d\\.mp3"));

        // The list button saves a running recording before opening the recordings list.
        click(R.id.iv_mixes_list_rkappzia);
        assertFalse(activity.isRecording);
        assertEquals("Recording Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_recording_stopped, image(R.id.iv_recording_rkappzia));
        assertEquals(R.drawable.ic_recording_stopped, image(R.id.record_rec));
        Intent list = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MydumpActivity.class.getName(), list.getComponent().getClassName());
        // The TAG extra tells MydumpActivity which screen opened it.
        assertEquals("MusicMixerActivity", list.getStringExtra("TAG"));
    }

    @Test
    public void backReleasesDecksAndFinishes() {
        loadAndPlayA();
        touch(R.id.iv_recording_rkappzia, MotionEvent.ACTION_DOWN);
        MediaPlayer deck = Bite_Main_Activity.players[0];
        // Back stops the recording, releases the deck player to END and finishes the activity.
        click(R.id.back);
        assertFalse(activity.isRecording);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(deck).getState());
        assertTrue(activity.isFinishing());
    }
}
