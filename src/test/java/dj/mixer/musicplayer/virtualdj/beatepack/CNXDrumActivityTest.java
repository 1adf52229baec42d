/*
 * A single Robolectric test walks CNX_DrumActivity through a fixed sequence: pads, bank switch,
 * recording, the two list buttons, then back. The steps share one activity and each depends on the
 * state the previous one left, so they must run in this order. Every media file reports 200 ms,
 * and the public Music folder is created before the activity is built.
 */
package dj.mixer.musicplayer.virtualdj.beatepack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import dj.mixer.musicplayer.virtualdj.Activity.MyMixesActivity;
import dj.mixer.musicplayer.virtualdj.Activity.MydumpActivity;
import dj.mixer.musicplayer.virtualdj.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CNXDrumActivityTest {
    @Test
    public void padsPlayPerBankRecordAndOpenLists() {
        // Every data source reports 200 ms and no preparation delay, so pad players prepare at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).mkdirs();
        CNX_DrumActivity activity = Robolectric.buildActivity(CNX_DrumActivity.class).setup().get();

        activity.findViewById(R.id.btn1).performClick();
        assertTrue(activity.player.isPlaying());
        activity.findViewById(R.id.switch_btn).performClick();
        assertTrue(activity.alternate);
        // Switching banks flips alternate and changes btn1's image to button5.
        assertEquals(R.drawable.button5, shadowOf(((ImageView) activity.findViewById(R.id.btn1)).getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.btn12).performClick();
        assertTrue(activity.player.isPlaying());

        activity.findViewById(R.id.record_rec).performClick();
        assertTrue(activity.recording);
        // Advancing the looper 2.1 s moves the recording clock to "00:02".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("00:02", activity.durationText.getText().toString());
        assertEquals("DJ MixerBeats", new File(shadowOf(activity.recorder).getOutputPath()).getParentFile().getName());
        // The first list press, made while recording, stops the recording and opens
        // MydumpActivity.
        activity.findViewById(R.id.iv_mixes_list_rkappzia).performClick();
        assertFalse(activity.recording);
        Intent dump = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MydumpActivity.class.getName(), dump.getComponent().getClassName());
        // The next press, with nothing recording, opens MyMixesActivity instead.
        activity.findViewById(R.id.iv_mixes_list_rkappzia).performClick();
        assertEquals(MyMixesActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        activity.findViewById(R.id.record_rec).performClick();
        // Back pressed during a new recording stops it and finishes the activity.
        activity.findViewById(R.id.back).performClick();
        assertFalse(activity.recording);
        assertTrue(activity.isFinishing());
    }
}
