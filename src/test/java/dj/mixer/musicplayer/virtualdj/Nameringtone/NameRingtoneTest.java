/*
 * Tests the name ringtone screens. CreateRingtone builds speech from a prefix, the typed name and
 * a text, plays it, and saves or shares it as an audio file, while SaveNameRingtone lists saved
 * files. The Engine shadow makes text-to-speech write the spoken text as the file's bytes, so
 * fileOf can check that a saved media store row points at a file holding exactly SPOKEN.
 * FakeMediaStore receives the inserts, AsyncTask work runs inline, and Looper idling releases
 * posted and delayed steps.
 */
package dj.mixer.musicplayer.virtualdj.Nameringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zipoapps.premiumhelper.PremiumHelper;

import dj.mixer.musicplayer.virtualdj.FakeMediaStore;
import dj.mixer.musicplayer.virtualdj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NameRingtoneTest.Engine.class)
public class NameRingtoneTest {
    /**
     * The default prefix Hey, the name Bob and the default text, joined as the screen is expected
     * to join them.
     */
    static final String SPOKEN = "HeyBobYour Phone is ringing , please answer the phone ";

    /** The TTS shadow plus an engine that is speaking until stopped and writes the text into a file descriptor. */
    @Implements(TextToSpeech.class)
    public static class Engine extends ShadowTextToSpeech {
        @Implementation
        protected boolean isSpeaking() {
            // Speaking starts with the first speak and ends at stop, which lets the play button
            // tell a second press from a first.
            return getLastSpokenText() != null && !isStopped();
        }

        @Implementation
        protected int synthesizeToFile(CharSequence text, Bundle params, ParcelFileDescriptor fd, String id) throws IOException {
            // Writes the raw text as the file's content, so a saved ringtone can be compared with
            // SPOKEN byte for byte.
            new FileOutputStream(fd.getFileDescriptor()).write(text.toString().getBytes());
            return TextToSpeech.SUCCESS;
        }
    }

    Application app;
    FakeMediaStore media;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        media = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        // Runs AsyncTask background work on the calling thread, so saving finishes within the
        // test's looper idling.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Closes the in-memory database of this test's provider.
        media.db.close();
    }

    /**
     * Sets only the name field, leaving prefix and text at their defaults.
     */
    CreateRingtone create(String name) {
        CreateRingtone activity = Robolectric.buildActivity(CreateRingtone.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_txt)).setText(name);
        return activity;
    }

    static int drawableId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    String fileOf(Uri uri) throws IOException {
        // Asserts the row lies in the ringtone folder and returns the content of the file its
        // _data names. The URI must point at a single row.
        try (Cursor c = media.query(uri, new String[]{"_data", "relative_path"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Ringtones/DJ MIXER/NameRingtone", c.getString(1));
            return new String(Files.readAllBytes(new File(c.getString(0)).toPath()));
        }
    }

    @Test
    public void prefixAndTextChoicesFillTheirFields() {
        CreateRingtone activity = create("Bob");
        activity.findViewById(R.id.lnr_custom_L).performClick();
        AlertDialog prefix = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Add Prefix", shadowOf(prefix).getTitle());
        // Item 2 of the prefix list is Hi, and item 1 of the text list is Please answer the phone.
        shadowOf(prefix).clickOnItem(2);
        assertEquals("Hi", ((TextView) activity.findViewById(R.id.txt_refix)).getText().toString());
        activity.findViewById(R.id.lnr_custom).performClick();
        AlertDialog text = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Set Text", shadowOf(text).getTitle());
        shadowOf(text).clickOnItem(1);
        assertEquals("Please answer the phone", ((TextView) activity.findViewById(R.id.txt_phone)).getText().toString());
    }

    @Test
    public void enableTogglesCustomTextAndVolumeBarSetsMusicStream() {
        CreateRingtone activity = create("Bob");
        View enable = activity.findViewById(R.id.btn_enable);
        // The first press hides the custom text row and the second press shows it again.
        enable.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.lnr_custom).getVisibility());
        enable.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lnr_custom).getVisibility());
        ((SeekBar) activity.findViewById(R.id.seekBarVolume)).setProgress(60);
        // setProgress fires the bar's listener, which is expected to turn progress 60 into music
        // stream volume 9 and the label 60%.
        assertEquals(9, app.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("60%", ((TextView) activity.findViewById(R.id.textViewVolume)).getText().toString());
    }

    @Test
    public void playSpeaksAndSecondPressStops() {
        CreateRingtone activity = create("Bob");
        ImageView icon = activity.findViewById(R.id.playicon);
        // onInit is called by hand with SUCCESS to run the screen's engine setup, which selects US
        // English.
        activity.onInit(TextToSpeech.SUCCESS);
        // The engine is held in a static field of CreateRingtone.
        ShadowTextToSpeech tts = shadowOf(CreateRingtone.tts);
        assertEquals(Locale.US, tts.getCurrentLanguage());
        activity.findViewById(R.id.play).performClick();
        assertEquals(SPOKEN, tts.getLastSpokenText());
        assertEquals(R.drawable.playerpause, drawableId(icon));
        activity.findViewById(R.id.play).performClick();
        assertTrue(tts.isStopped());
        assertEquals(R.drawable.ic_play1, drawableId(icon));
    }

    @Test
    public void speakingDoneShowsPlayOnTheUiThread() throws Exception {
        CreateRingtone activity = create("Bob");
        ImageView icon = activity.findViewById(R.id.playicon);
        activity.findViewById(R.id.play).performClick();
        // the engine reports the end on its own thread
        Thread engine = new Thread(() -> shadowOf(CreateRingtone.tts).getUtteranceProgressListener().onDone(SPOKEN));
        engine.start();
        engine.join();
        // the engine's thread leaves the view alone
        assertEquals(R.drawable.playerpause, drawableId(icon));
        // The icon returns to play only after the main looper runs its queue, so the listener
        // posts the change to the UI thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_play1, drawableId(icon));
    }

    @Test
    public void saveWritesTheSpokenTextIntoANewMediaStoreRow() throws IOException {
        CreateRingtone activity = create("Bob");
        activity.findViewById(R.id.save).performClick();
        // Four seconds of looper time let the save's delayed steps and the toast run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progress.isShowing());
        // The new row is _id 1 in the external audio table, reached through the single-song URI.
        assertEquals(SPOKEN, fileOf(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1)));
    }

    @Test
    public void shareOpensAChooserWithTheSavedFile() throws IOException {
        CreateRingtone activity = create("Bob");
        activity.findViewById(R.id.btn_share1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Sharing sets the helper's ignoreNextAppStart flag before the chooser opens.
        assertTrue(PremiumHelper.instance.ignoreNextAppStart);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose stream URI names the media store row of the
        // written file.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(SPOKEN, fileOf(stream));
    }

    @Test
    public void mediaStoreRowSizeIsTheFileLength() throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "bob_namering.mp3");
        // Five zero bytes, so the _size column must read 5.
        Files.write(file.toPath(), new byte[5]);
        create("Bob").insertIntoMediaStore(file.getPath());
        try (Cursor c = media.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_size"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(5, c.getInt(0));
        }
    }

    @Test
    public void saveListOpensAndBackAndLeavingShutTheEngineDown() {
        ActivityController<CreateRingtone> controller = Robolectric.buildActivity(CreateRingtone.class).setup();
        CreateRingtone activity = controller.get();
        activity.findViewById(R.id.btn_save1).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveNameRingtone.class.getName(), list.getComponent().getClassName());
        // The list is opened with the extra from set to activity.
        assertEquals("activity", list.getStringExtra("from"));
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the screen is expected to shut down the static engine.
        assertTrue(shadowOf(CreateRingtone.tts).isShutdown());
    }

    @Test
    public void listShowsASavedRingtoneAndItsPlayIconToggles() {
        String path = Environment.getExternalStorageDirectory() + "/Ringtones/DJ MIXER/NameRingtone/bob1_namering.mp3";
        // Seeds one row in the ringtone folder. The retriever and player shadows both get the same
        // 65000 ms duration for this path.
        media.add(path, "bob1_namering.mp3");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(65000, 0));
        ActivityController<SaveNameRingtone> controller = Robolectric.buildActivity(SaveNameRingtone.class).setup();
        SaveNameRingtone activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.noimage).getVisibility());
        assertEquals("bob1_namering.mp3", ((TextView) activity.findViewById(R.id.songname)).getText().toString());
        // 65000 ms is 1 minute 5 seconds, shown as 01:05.
        assertEquals("01:05", ((TextView) activity.findViewById(R.id.songtime)).getText().toString());
        activity.findViewById(R.id.iv_play_pause_mixes).performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.playerpause, drawableId(activity.findViewById(R.id.iv_play_pause_mixes)));
        activity.findViewById(R.id.iv_play_pause_mixes).performClick();
        // The stopped player is kept because the check below needs it after the lifecycle change.
        MediaPlayer stopped = activity.mediaPlayer;
        assertFalse(stopped.isPlaying());
        assertEquals(R.drawable.ic_play1, drawableId(activity.findViewById(R.id.iv_play_pause_mixes)));
        controller.pause().resume();
        // Pausing the screen is expected to release that player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
