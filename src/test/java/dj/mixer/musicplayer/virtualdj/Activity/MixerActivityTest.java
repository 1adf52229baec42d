/*
 * Drives the mixer screen under Robolectric. Each test builds and resumes the activity and loads
 * tracks into deck A and deck B by answering the library pick. It then clicks views and moves the
 * main looper's clock to check playback, seeking, volume mixing, loop length, slip loops,
 * recording and the pause, resume and destroy lifecycle. Deck state is read through the activity's
 * static players and wasPlaying arrays, where index 0 is deck A and 1 is deck B. Because that
 * state is static, tearDown must destroy a live activity so its players are released before the
 * next test.
 */
package dj.mixer.musicplayer.virtualdj.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import dj.mixer.musicplayer.virtualdj.R;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MixerActivityTest {
    private ActivityController<MixerActivity> controller;
    private MixerActivity activity;

    @Before
    public void setUp() {
        // MediaInfo(10000, 0) gives a 10 000 ms track with no preparation delay, so prepare
        // completes at once. The missing path used later is left unregistered, so loading it
        // fails.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/a.mp3"), new ShadowMediaPlayer.MediaInfo(10000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/b.mp3"), new ShadowMediaPlayer.MediaInfo(20000, 0));
        // setup() runs create, start, postCreate, resume and visible, so the screen is live and
        // clickable.
        controller = Robolectric.buildActivity(MixerActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Some tests destroy the activity themselves, as destroyStopsEverythingAndReleases does,
        // so teardown only runs the lifecycle when the screen is still alive.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs every task that falls due.
     * idle(0) runs only the tasks that are already due.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Taps the deck's add button and hands the library's pick back.
    private void pick(int addId, String path, String name) {
        // The add button must start the library screen for a result. The test takes that request
        // and feeds back RESULT_OK with the path, name and album extras, which the activity reads
        // as the chosen track.
        activity.findViewById(addId).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("dj.mixer.musicplayer.virtualdj.Activity.LibraryActivity", request.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("selected_music_path", path).putExtra("selected_music_name", name).putExtra("selected_music_album", "1"));
    }

    /**
     * Loads a.mp3 (10 s) into deck A and b.mp3 (20 s) into deck B.
     */
    private void pickBoth() {
        pick(R.id.iv_add_musicA_rkappzia, "/music/a.mp3", "Song A");
        pick(R.id.iv_add_musicB_rkappzia, "/music/b.mp3", "Song B");
    }

    @Test
    public void picksPlaysAndSeeksEachDeck() {
        pickBoth();
        // Parallel arrays: entry i belongs to the deck whose player is players[i].
        int[] playIds = {R.id.iv_play_musicA_rkappzia, R.id.iv_play_musicB_rkappzia};
        int[] barIds = {R.id.sb_diskA, R.id.sb_diskB_rkappzia};
        for (int i = 0; i < 2; i++) {
            ImageView play = activity.findViewById(playIds[i]);
            play.performClick();
            // Play starts the deck's player in looping mode and swaps the button to the pause
            // drawable.
            assertTrue(MixerActivity.players[i].isPlaying());
            assertTrue(MixerActivity.players[i].isLooping());
            assertEquals(R.drawable.mic_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        }
        assertEquals("Song B", ((TextView) activity.findViewById(R.id.tv_musicB)).getText().toString());
        // After one simulated second, the main-looper task that moves the seek bar has run. Deck
        // A's bar has a maximum equal to the 10 000 ms duration, and its progress lies between 500
        // and the player's current position.
        idle(1000);
        SeekBar barA = activity.findViewById(barIds[0]);
        assertEquals(10000, barA.getMax());
        assertTrue(barA.getProgress() >= 500 && barA.getProgress() <= MixerActivity.players[0].getCurrentPosition());
        // A call with fromUser true stands in for a drag on deck B's bar. idle(0) lets the posted
        // seek finish, so the player then reports 7000.
        activity.onProgressChanged(activity.findViewById(barIds[1]), 7000, true);
        idle(0);
        assertEquals(7000, MixerActivity.players[1].getCurrentPosition());
        ImageView playA = activity.findViewById(playIds[0]);
        // A second click on a playing deck pauses it and restores the play drawable.
        playA.performClick();
        assertFalse(MixerActivity.players[0].isPlaying());
        assertEquals(R.drawable.mic_play, shadowOf(playA.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unplayableFileLeavesDeckEmpty() {
        // The title view is looked up once and kept, so the test sees every change to the same
        // TextView.
        TextView title = activity.findViewById(R.id.tv_musicA);
        pick(R.id.iv_add_musicA_rkappzia, "/music/a.mp3", "Song A");
        // A failed load on a deck that already had a track clears the deck. The earlier player is
        // gone, the title falls back to the deck A placeholder and a cannot-play toast appears.
        pick(R.id.iv_add_musicA_rkappzia, "/music/missing.mp3", "Missing");
        assertNull(MixerActivity.players[0]);
        assertEquals(activity.getString(R.string.mixer_deck_a), title.getText().toString());
        assertEquals(activity.getString(R.string.mixer_cannot_play), ShadowToast.getTextOfLatestToast());
        // With no player on the deck, the play and slip buttons must do nothing and must not
        // throw, so leftSeeking stays false.
        activity.findViewById(R.id.iv_play_musicA_rkappzia).performClick();
        activity.findViewById(R.id.ly_slip_continueA).performClick();
        assertFalse(activity.leftSeeking);
        // The deck recovers as soon as a good track is picked again.
        pick(R.id.iv_add_musicA_rkappzia, "/music/a.mp3", "Song A");
        assertEquals(10000, MixerActivity.players[0].getDuration());
        assertEquals("Song A", title.getText().toString());
    }

    @Test
    public void volumesAndCrossfade() {
        pickBoth();
        ((SeekBar) activity.findViewById(R.id.vs_volumeA)).setProgress(40);
        ((SeekBar) activity.findViewById(R.id.sb_both_disk_volume)).setProgress(25);
        // With deck A's fader at 40 and the crossfader at 25, deck A gets (1 − 0.25) × 0.40 =
        // 0.30. Deck B's untouched fader stands at 85, so deck B gets 0.25 × 0.85 = 0.2125.
        assertEquals(0.75f * 0.40f, shadowOf(MixerActivity.players[0]).getLeftVolume(), 1e-5);
        assertEquals(0.25f * 0.85f, shadowOf(MixerActivity.players[1]).getRightVolume(), 1e-5);
    }

    @Test
    public void loopSeeksBackPastItsEndAndStopsWhenOff() throws InterruptedException {
        pick(R.id.iv_add_musicA_rkappzia, "/music/a.mp3", "Song A");
        activity.findViewById(R.id.iv_play_musicA_rkappzia).performClick();
        MediaPlayer player = MixerActivity.players[0];
        // The seek is drained right away so playback sits at 5000 ms before the loop is armed.
        player.seekTo(5000);
        idle(0);
        // One press of next moves the loop length label up to 2.
        activity.findViewById(R.id.iv_nextA).performClick();
        assertEquals("2", activity.leftLoopLabel.getText().toString());
        // Turning slip on stores the anchor near the current position. The window up to 5100
        // allows for time that passes between the two steps.
        activity.findViewById(R.id.ly_slip_continueA).performClick();
        int anchor = activity.leftLoopPosition;
        assertTrue(anchor >= 5000 && anchor < 5100);
        // 1600 ms moves the clock past anchor + 1500.
        idle(1600);
        // anchor + 1500 reached: the poller seeks back to anchor - 1500.
        for (int i = 0; i < 100 && player.getCurrentPosition() >= anchor; i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertTrue(player.getCurrentPosition() < anchor);
        // Turning slip off again clears leftSeeking.
        activity.findViewById(R.id.ly_slip_continueA).performClick();
        assertFalse(activity.leftSeeking);
        Thread.sleep(50);
        // 6600 lies past anchor + 1500. Once the real-time waits are over, the position is still
        // 6600, so nothing pulls playback back after the loop is off.
        player.seekTo(6600);
        idle(0);
        Thread.sleep(100);
        idle(0);
        assertEquals(6600, player.getCurrentPosition());
    }

    @Test
    public void loopLengthStopsAtBothEnds() {
        // Twenty presses are more than enough: the length stops at 128 going up and at 1/64 going
        // down, and does not wrap around.
        for (int i = 0; i < 20; i++) {
            activity.findViewById(R.id.iv_nextB).performClick();
        }
        assertEquals("128", activity.rightLoopLabel.getText().toString());
        for (int i = 0; i < 20; i++) {
            activity.findViewById(R.id.iv_prevB).performClick();
        }
        assertEquals("1/64", activity.rightLoopLabel.getText().toString());
    }

    @Test
    public void recordingRunsTheClockAndSaves() {
        activity.findViewById(R.id.iv_recording_rkappzia).performClick();
        MediaRecorder recorder = activity.recorder;
        // Recordings go into a "DJ Mixer" folder under the public Music directory. Starting a
        // recording must have created that folder already.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "DJ Mixer");
        assertTrue(folder.isDirectory());
        // The recorder's output file must sit directly in that folder.
        assertEquals(folder.getPath(), new File(shadowOf(recorder).getOutputPath()).getParent());
        // The clock ticks once as it starts, then once a second.
        idle(1000);
        assertEquals(View.VISIBLE, activity.timerText.getVisibility());
        // By this point the clock has ticked twice, which shows as 00:02.
        assertEquals("00:02", activity.timerText.getText().toString());
        // A second tap stops the recording. It shows the saved toast, hides the clock, resets it
        // to 00:00 and clears the recording flag.
        activity.findViewById(R.id.iv_recording_rkappzia).performClick();
        assertEquals("Recording Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.timerText.getVisibility());
        assertEquals("00:00", activity.timerText.getText().toString());
        assertFalse(activity.recording);
    }

    @Test
    public void mixesButtonStopsRecordingAndOpensMyMixes() {
        // Opening mixes while a recording runs must stop that recording first. The MyMixes screen
        // is then started with a TAG extra that names the mixer as the caller.
        activity.findViewById(R.id.iv_recording_rkappzia).performClick();
        activity.findViewById(R.id.iv_mixes_list_rkappzia).performClick();
        assertFalse(activity.recording);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("dj.mixer.musicplayer.virtualdj.Activity.MyMixesActivity", intent.getComponent().getClassName());
        assertEquals("MusicMixerActivity", intent.getStringExtra("TAG"));
    }

    @Test
    public void leavingPausesAndReturningResumes() {
        pickBoth();
        activity.findViewById(R.id.iv_play_musicA_rkappzia).performClick();
        // On pause, each deck's playing state is kept in wasPlaying and the playing decks are
        // paused.
        controller.pause();
        assertTrue(MixerActivity.wasPlaying[0]);
        assertFalse(MixerActivity.wasPlaying[1]);
        assertFalse(MixerActivity.players[0].isPlaying());
        // Resume restarts only the decks flagged in wasPlaying and then clears the flags, so deck
        // B stays stopped.
        controller.resume();
        assertTrue(MixerActivity.players[0].isPlaying());
        assertFalse(MixerActivity.players[1].isPlaying());
        assertFalse(MixerActivity.wasPlaying[0]);
    }

    @Test
    public void destroyStopsEverythingAndReleases() {
        // Starts everything at once: deck A playing, its slip loop on and a recording running.
        // Destroy must then stop all of them.
        pickBoth();
        MediaPlayer left = MixerActivity.players[0];
        activity.findViewById(R.id.iv_play_musicA_rkappzia).performClick();
        activity.findViewById(R.id.ly_slip_continueA).performClick();
        activity.findViewById(R.id.iv_recording_rkappzia).performClick();
        controller.pause().stop().destroy();
        assertFalse(activity.leftSeeking);
        assertFalse(activity.recording);
        assertNull(MixerActivity.players[0]);
        assertNull(MixerActivity.players[1]);
        // END is the shadow state of a released MediaPlayer.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(left).getState());
        // Asking a released player for its position gives 0 instead of an error.
        assertEquals(0, activity.getPlayerPosition(left));
    }
}
