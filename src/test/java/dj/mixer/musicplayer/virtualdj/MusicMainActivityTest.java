/*
 * Covers the player screen end to end: picking a song through the library's result, toggling
 * playback with the play/pause icon, and releasing the player when the screen finishes. A built
 * result carries the same path and name extras the library screens return. The icon's drawable
 * resource id shows which state the screen displays.
 */
package dj.mixer.musicplayer.virtualdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicMainActivityTest {
    @Test
    public void picksPlaysPausesAndReleases() {
        // Registers a 60000 ms duration for this path so the shadow player has media info for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/song.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<MusicMainActivity> controller = Robolectric.buildActivity(MusicMainActivity.class).setup();
        MusicMainActivity activity = controller.get();
        activity.findViewById(R.id.btn_music_library).performClick();
        // The button must start the library for a result, which this reads back and then answers
        // with an OK result.
        Intent library = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("dj.mixer.musicplayer.virtualdj.Activity.LibraryActivity", library.getComponent().getClassName());
        shadowOf(activity).receiveResult(library, Activity.RESULT_OK, new Intent()
                .putExtra("selected_music_path", "/music/song.mp3").putExtra("selected_music_name", "Song"));

        MediaPlayer player = activity.player;
        ImageView playPause = activity.findViewById(R.id.iv_music_play_pause);
        assertEquals("Song", ((TextView) activity.findViewById(R.id.tv_music_title)).getText().toString());
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.playerpause, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        playPause.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
        assertEquals(R.drawable.ic_play1, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        playPause.performClick();
        assertTrue(player.isPlaying());

        activity.findViewById(R.id.btn_music_back).performClick();
        assertTrue(activity.isFinishing());
        // Running the rest of the lifecycle must release the player, which the shadow reports as
        // END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
