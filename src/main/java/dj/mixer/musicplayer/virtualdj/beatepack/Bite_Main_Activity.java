/*
 * Runs a two-deck mixer screen. Each deck is a looping MediaPlayer in the static players array
 * that starts on a bundled beat and can be swapped for a library track through onActivityResult,
 * with volume, crossfade, speed, a per-deck equalizer, cue pads and a slip loop driven by this
 * activity's bar, touch and click callbacks. A touch on a disk pauses its deck, then plays it fast
 * while the finger turns the disk and lets rotateDisk step the position, and on release resumes at
 * the chosen speed. Twelve effect players sound from the effect pads, and twelve preset buttons
 * play files gathered from the assets or a folder through a fresh preview player per tap.
 * Background threads poll deck positions into the disk seek bars and hold the slip loops, reading
 * the shared player slots and the volatile slip flags on every pass. Microphone recording runs
 * between the two record controls and stopRecording, and startOrUpdateService tells MixerService
 * after loads, disk releases and play toggles.
 */
package dj.mixer.musicplayer.virtualdj.beatepack;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.PlaybackParams;
import android.media.audiofx.Equalizer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import util.text.StringConcat;
import app.util.FlowUtils;

import app.seldefen.ui.BiteBackListener;
import app.seldefen.ui.BiteCountdownTimer;
import app.seldefen.ui.Player0SeekRunnable;
import app.seldefen.ui.Player1SeekRunnable;
import app.seldefen.ui.ViewScaler;
import app.common.PermissionAdHelper;
import app.service.MixerService;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import dj.mixer.musicplayer.virtualdj.Activity.BaseActivity;
import dj.mixer.musicplayer.virtualdj.Activity.LibraryActivity;
import dj.mixer.musicplayer.virtualdj.Activity.MydumpActivity;
import dj.mixer.musicplayer.virtualdj.R;
import dj.mixer.musicplayer.virtualdj.View.CustomSeekbar;
import dj.mixer.musicplayer.virtualdj.View.VolumeSeekbar;

import io.gresse.hugo.vumeterlibrary.VuMeterView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Activity that owns both decks and implements the click, touch and seek-bar listener interfaces
 * itself, so every control dispatches on its view id inside onClick, onTouch or onProgressChanged.
 * The deck players, their main views and the load flags are static, so they outlive one instance,
 * and onCreate of the next instance finds and releases the players left in the slots.
 */
public class Bite_Main_Activity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Deck that the next library result is loaded into, 0 for deck A and 1 for deck B. It is set
     * when the library is opened from a deck's add or play control and read in onActivityResult to
     * pick the slot, the titles and the equalizer to rebuild.
     */
    public static int deckIndex;
    /**
     * Once true, deck A's play control toggles playback instead of opening the library. It is set
     * when the library opens for deck A, whether or not a track comes back, and again on every
     * release of a touch on disk A.
     */
    public static boolean isDeckALoaded;
    public static boolean isDeckBLoaded;
    public static ImageView handleA;
    public static ImageView handleB;
    public static ImageView playButtonA;
    public static ImageView playButtonB;
    public static RelativeLayout diskLayoutA;
    public static RelativeLayout diskLayoutB;
    public static Animation spinAnimA;
    public static Animation spinAnimB;
    public static TextView titleA;
    public static TextView titleB;
    public static VuMeterView vuMeterA;
    public static VuMeterView vuMeterB;
    /**
     * One flag per deck: onResume restarts each deck whose flag is true and clears it, and
     * onCreate clears all of them.
     */
    public static boolean[] wasPlaying = new boolean[2];
    /**
     * Slot 0 is deck A and slot 1 is deck B; every volume, speed, cue, slip and scratch path
     * indexes this array. The polling and slip threads read the slot anew on each pass, so putting
     * a new player in a slot redirects them to it.
     */
    public static MediaPlayer[] players = new MediaPlayer[2];
    /**
     * One flag per effect player, handled by onResume the same way as wasPlaying.
     */
    public static boolean[] soundWasPlaying = new boolean[12];
    /**
     * One player per entry of soundRawIds, at the same index as soundIconIds and soundIcons;
     * created in onCreate and started or rewound by touches on the effect pads.
     */
    public static MediaPlayer[] soundPlayers = new MediaPlayer[12];

    public ImageView addMusicButtonB;
    public VolumeSeekbar speedSeekBarA;
    public VolumeSeekbar speedSeekBarB;
    public SeekBar diskSeekBarA;
    public SeekBar diskSeekBarB;
    public SeekBar masterVolumeSeekBar;
    public ImageView recordButton;
    /**
     * A new recorder is made for each recording and stopRecording releases it, so it is usable
     * only while isRecording is true.
     */
    public MediaRecorder recorder;
    /**
     * The player made by the latest preset tap; earlier ones are no longer referenced here and
     * release themselves on completion.
     */
    public MediaPlayer previewPlayer;
    /**
     * Preset sources in the order they were found: bare asset names when fromAssets is true,
     * otherwise absolute file paths. playTrack maps button n to entry n - 1, or to n + 11 in the
     * second bank.
     */
    public ArrayList<String> trackPaths = new ArrayList<>();
    /**
     * Which of the two preset banks is active; switchButton flips it and playTrack adds 12 to the
     * button number while it is true.
     */
    public boolean secondBankActive = false;
    /**
     * Chooses how playTrack opens a preset entry: through the asset manager when true, as a file
     * path when false.
     */
    public boolean fromAssets;
    public String folderPath;
    public ImageView switchButton;
    public LinearLayout mixesListButton;
    /**
     * Ticks once a second for the life of a recording; stopRecording cancels it.
     */
    public CountDownTimer recordTimer;
    /**
     * stopRecording puts these back to 0 minutes and -1 seconds when a recording ends.
     */
    public int recordMinutes;
    public int recordSeconds = -1;
    /**
     * Zero until onCreate reads the music stream maximum; it is the range of both deck volume bars
     * and the divisor for deck gain in setSoundVolume and in the crossfader path of
     * onProgressChanged.
     */
    public int maxVolume;

    /**
     * Twelve preset pads; each calls playTrack with its own 1-based number, and switchButton
     * repaints all twelve when the bank changes.
     */
    public LinearLayout presetButton1, presetButton2, presetButton3, presetButton4, presetButton5, presetButton6;
    public LinearLayout presetButton7, presetButton8, presetButton9, presetButton10, presetButton11, presetButton12;

    /**
     * Tab buttons: the four panel tabs swap their selected and plain icons in onTouch, and
     * recordingButton starts or stops a recording.
     */
    public ImageView cuesButton, loopButton, equalizerButton, recordingButton, otherSoundButton;

    /**
     * At most one of these panels shows at a time, in place of diskContainer; the tab cases in
     * onTouch are the only code that changes their visibility and each one hides the others.
     */
    public LinearLayout cuesPanel, loopPanel, equalizerPanel, otherSoundPanel;

    public LinearLayout addMusicButtonA;
    public RelativeLayout diskContainer;
    public ImageView resetVolumeButtonA;
    public ImageView resetVolumeButtonB;
    public ImageView backButton;

    /**
     * Filled in onCreate from diskLayoutIds; they are the same two views as diskLayoutA and
     * diskLayoutB.
     */
    public RelativeLayout[] diskLayouts = new RelativeLayout[2];
    public final int[] diskLayoutIds = {R.id.rl_diskA, R.id.rl_diskB};

    /**
     * Chosen playback rate per deck, (progress + 50) / 100 from its speed bar, and 1.0 until a
     * speed bar moves. A disk release restores this rate after the 5.75 rate used while the disk
     * is held.
     */
    public float speedA = 1.0f, speedB = 1.0f;
    /**
     * Finger angle in degrees of the current and previous disk touch event, 0 straight above the
     * disk centre and growing clockwise. Both disks share these two values, and a release sets
     * both back to 0.
     */
    public double touchAngle = 0.0, lastAngle = 0.0;
    /**
     * Deck that rotateDisk seeks; -1 until the first disk drag, after which every ACTION_MOVE on a
     * disk sets it just before calling rotateDisk.
     */
    public int activeDeck = -1;

    /**
     * The first six ids are deck A's slip-length labels and the last six are deck B's; onClick
     * matches a click against the two halves separately.
     */
    public final int[] slipLabelIds = {
            R.id.tv_slipA1, R.id.tv_slipA2, R.id.tv_slipA3,
            R.id.tv_slipA4, R.id.tv_slipA5, R.id.tv_slipA6,
            R.id.tv_slipB1, R.id.tv_slipB2, R.id.tv_slipB3,
            R.id.tv_slipB4, R.id.tv_slipB5, R.id.tv_slipB6
    };
    /**
     * Looked up in onCreate from slipLabelIds, same index, each with this activity as click
     * listener.
     */
    public final TextView[] slipLabels = new TextView[12];
    public ImageView slipFlipA, slipFlipB;
    public TextView slipTimeTextA, slipTimeTextB;
    /**
     * Slip loop switch per deck. The fields are volatile because the loop threads spin on them,
     * and the UI thread stops a loop only by writing false here.
     */
    public volatile boolean slipActiveA = false;
    public volatile boolean slipActiveB = false;

    public LinearLayout slipLoopButtonA, slipLoopButtonB;
    public TextView slipOutButtonA, slipOutButtonB;
    /**
     * Deck position in ms captured when that deck's slip loop turns on; the loop thread jumps back
     * around this point.
     */
    public int slipStartA = 0, slipStartB = 0;
    /**
     * Slip length in ms for each entry of beatLabels at the same index: "1/64" gives 15, "1/4"
     * gives 250, "1" gives 1000 and "128" gives 48000. Both arrays hold 14 entries, and the loop
     * threads look up the shown label's index in beatNames and read this array with it.
     */
    public int[] slipDurations = {
            15, 30, 60, 125, 250, 500,
            1000, 1500, 2000, 3000, 6000,
            12000, 24000, 48000
    };

    /**
     * Copies of each deck's title shown in the other panels; onActivityResult writes all four for
     * the loaded deck and onCreate selects them all.
     */
    public TextView titleLabelA2, titleLabelA3, titleLabelA4, titleLabelB2, titleLabelB3, titleLabelB4;
    /**
     * Deck volume bars, ranged 0 to maxVolume in onCreate; their progress feeds setSoundVolume and
     * the crossfader path.
     */
    public VolumeSeekbar volumeSeekBarA, volumeSeekBarB;
    /**
     * Rebuilt with bandCount entries each time a track is loaded; onCreate first fills five so the
     * bars have their listener before any equalizer exists.
     */
    public CustomSeekbar[] bandSeekBarsA, bandSeekBarsB;
    /**
     * Bar i of a deck shows band i of that deck's equalizer, and bar progress is the band level in
     * millibels plus 1500, so progress 1500 is a flat band.
     */
    public final int[] bandSeekBarIdsA = {R.id.vs_left_band1, R.id.vs_left_band2, R.id.vs_left_band3, R.id.vs_left_band4, R.id.vs_left_band5};
    public final int[] bandSeekBarIdsB = {R.id.vs_right_band1, R.id.vs_right_band2, R.id.vs_right_band3, R.id.vs_right_band4, R.id.vs_right_band5};
    /**
     * Zero until a track is loaded into the deck, so the band loops in onProgressChanged and the
     * equalizer reset in onTouch run no steps before the equalizer exists.
     */
    public int bandCountA, bandCountB;
    /**
     * One Equalizer per deck, bound to the current player's audio session; onActivityResult
     * releases the old one and makes a new one on every load.
     */
    public Equalizer equalizerA, equalizerB;
    /**
     * Threads running progressUpdaterA and progressUpdaterB; the previous one is interrupted
     * before a new one is started for a new track.
     */
    public Thread progressThreadA, progressThreadB;
    /**
     * Effect sounds, in the same order as soundIconIds and soundPlayers.
     */
    public final int[] soundRawIds = {
            R.raw.bust_dat_groove, R.raw.let_go, R.raw.oh_yeah,
            R.raw.wassup_all, R.raw.crowd, R.raw.ah_yeah,
            R.raw.vocal_wub, R.raw.dirty_wub, R.raw.drop,
            R.raw.dub_siren, R.raw.filth_wobble, R.raw.wobble
    };
    /**
     * Bundled beat each deck starts on in onCreate and falls back to when a picked track can't be
     * prepared; the index is the deck.
     */
    public final int[] recordRawIds = {R.raw.record1_beat, R.raw.record2_beat};
    /**
     * Move events since the last scratch seek, from 0 to 3; rotateDisk counts it up and resets it.
     */
    public int seekCounter = 0;

    /**
     * Effect pads in the same order as soundRawIds; onTouch starts or rewinds the player at the
     * matching index.
     */
    public final ImageView[] soundIcons = new ImageView[12];
    public final int[] soundIconIds = {
            R.id.iv_soundV1, R.id.iv_soundV2, R.id.iv_soundV3,
            R.id.iv_soundV4, R.id.iv_soundV5, R.id.iv_soundV6,
            R.id.iv_soundD1, R.id.iv_soundD2, R.id.iv_soundD3,
            R.id.iv_soundD4, R.id.iv_soundD5, R.id.iv_soundD6
    };
    /**
     * Ids A1 to A8 then B1 to B8: indexes 0 to 7 belong to deck A and 8 to 15 to deck B, and the
     * breakpoint id arrays below follow the same order.
     */
    public final int[] closeLoopIconIds = {
            R.id.iv_closeloop_A1, R.id.iv_closeloop_A2, R.id.iv_closeloop_A3, R.id.iv_closeloop_A4,
            R.id.iv_closeloop_A5, R.id.iv_closeloop_A6, R.id.iv_closeloop_A7, R.id.iv_closeloop_A8,
            R.id.iv_closeloop_B1, R.id.iv_closeloop_B2, R.id.iv_closeloop_B3, R.id.iv_closeloop_B4,
            R.id.iv_closeloop_B5, R.id.iv_closeloop_B6, R.id.iv_closeloop_B7, R.id.iv_closeloop_B8
    };
    /**
     * Cue pads; a click on one goes through onClick into breakPointClick.
     */
    public final int[] breakPointLayoutIds = {
            R.id.rl_breakpoint_A1, R.id.rl_breakpoint_A2, R.id.rl_breakpoint_A3, R.id.rl_breakpoint_A4,
            R.id.rl_breakpoint_A5, R.id.rl_breakpoint_A6, R.id.rl_breakpoint_A7, R.id.rl_breakpoint_A8,
            R.id.rl_breakpoint_B1, R.id.rl_breakpoint_B2, R.id.rl_breakpoint_B3, R.id.rl_breakpoint_B4,
            R.id.rl_breakpoint_B5, R.id.rl_breakpoint_B6, R.id.rl_breakpoint_B7, R.id.rl_breakpoint_B8
    };
    /**
     * Pad labels, hidden in clear mode while a pad's close icon shows.
     */
    public final int[] breakPointLabelIds = {
            R.id.tv_breakpoint_A1, R.id.tv_breakpoint_A2, R.id.tv_breakpoint_A3, R.id.tv_breakpoint_A4,
            R.id.tv_breakpoint_A5, R.id.tv_breakpoint_A6, R.id.tv_breakpoint_A7, R.id.tv_breakpoint_A8,
            R.id.tv_breakpoint_B1, R.id.tv_breakpoint_B2, R.id.tv_breakpoint_B3, R.id.tv_breakpoint_B4,
            R.id.tv_breakpoint_B5, R.id.tv_breakpoint_B6, R.id.tv_breakpoint_B7, R.id.tv_breakpoint_B8
    };
    /**
     * Each of these views holds its pad's cue position as plain millisecond text, and empty text
     * marks the pad as unset, which every cue path tests.
     */
    public final int[] breakPointTimeIds = {
            R.id.tv_breakpoint_timeA1, R.id.tv_breakpoint_timeA2, R.id.tv_breakpoint_timeA3, R.id.tv_breakpoint_timeA4,
            R.id.tv_breakpoint_timeA5, R.id.tv_breakpoint_timeA6, R.id.tv_breakpoint_timeA7, R.id.tv_breakpoint_timeA8,
            R.id.tv_breakpoint_timeB1, R.id.tv_breakpoint_timeB2, R.id.tv_breakpoint_timeB3, R.id.tv_breakpoint_timeB4,
            R.id.tv_breakpoint_timeB5, R.id.tv_breakpoint_timeB6, R.id.tv_breakpoint_timeB7, R.id.tv_breakpoint_timeB8
    };
    /**
     * Shows the same cue position formatted for reading, set and cleared together with the time
     * view.
     */
    public final int[] breakPointDisplayIds = {
            R.id.tv_display_timeA1, R.id.tv_display_timeA2, R.id.tv_display_timeA3, R.id.tv_display_timeA4,
            R.id.tv_display_timeA5, R.id.tv_display_timeA6, R.id.tv_display_timeA7, R.id.tv_display_timeA8,
            R.id.tv_display_timeB1, R.id.tv_display_timeB2, R.id.tv_display_timeB3, R.id.tv_display_timeB4,
            R.id.tv_display_timeB5, R.id.tv_display_timeB6, R.id.tv_display_timeB7, R.id.tv_display_timeB8
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries an Intent is treated as a track pick for the deck in deckIndex,
        // whatever requestCode or resultCode it came with.
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no Intent returns at once and leaves the deck, its player and its
        // equalizer as they were.
        if (data == null) {
            return;
        }

        // Kept in a field as well as used below for setDataSource.
        selectedPath = data.getStringExtra("selected_music_path");
        String songName;

        // Deck A's title goes to all four of its title views, deck B's to its own four.
        if (deckIndex == 0) {
            songName = data.getStringExtra("selected_music_name");

            titleA.setText(songName);
            titleLabelA2.setText(songName);
            titleLabelA3.setText(songName);
            titleLabelA4.setText(songName);
        } else {
            songName = data.getStringExtra("selected_music_name");

            titleB.setText(songName);
            titleLabelB2.setText(songName);
            titleLabelB3.setText(songName);
            titleLabelB4.setText(songName);
        }


        // The playing state is read before the release so the new track carries it on: a deck that
        // was playing starts again below, a paused one stays paused.
        boolean isPlaying = players[deckIndex].isPlaying();
        // releasePlayer doesn't clear the slot, so the slot is overwritten on the next line before
        // any other code uses it.
        releasePlayer(players[deckIndex]);

        players[deckIndex] = new MediaPlayer();
        try {
            players[deckIndex].setDataSource(selectedPath);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Set before prepare, which is where MediaPlayer applies the stream type.
        players[deckIndex].setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // prepare runs synchronously here, so the duration read below is known. After a
            // failed setDataSource it throws IllegalStateException.
            players[deckIndex].prepare();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            // A track that can't be played leaves the deck on its bundled beat, with no title.
            players[deckIndex].release();
            // MediaPlayer.create returns a player that is already prepared, so the looping, volume
            // and duration steps below work on it unchanged.
            players[deckIndex] = MediaPlayer.create(this, recordRawIds[deckIndex]);
            // All four title views of the deck are cleared, matching the four written above.
            for (TextView title : deckIndex == 0 ? new TextView[]{titleA, titleLabelA2, titleLabelA3, titleLabelA4} : new TextView[]{titleB, titleLabelB2, titleLabelB3, titleLabelB4}) {
                title.setText("");
            }
            Toast.makeText(this, R.string.mixer_cannot_play, Toast.LENGTH_SHORT).show();
        }
        // With looping on, the position wraps before reaching the duration, so the polling thread
        // keeps running until it is interrupted.
        players[deckIndex].setLooping(true);
        // The new player takes the deck's volume and the crossfade shown.
        setSoundVolume((deckIndex == 0 ? volumeSeekBarA : volumeSeekBarB).getProgress(), deckIndex);

        // Only the meter and the handle spin are restarted here for a deck that was playing.
        if (isPlaying) {
            players[deckIndex].start();
            if (deckIndex == 0) {
                vuMeterA.resume(true);
                startSpinAnimation(handleA);
            } else {
                vuMeterB.resume(true);
                startSpinAnimation(handleB);
            }
        }

        if (deckIndex == 0) {
            // The seek bar range becomes the new track's length in ms, so a drag to progress p
            // seeks deck A to p ms.
            diskSeekBarA.setMax(players[deckIndex].getDuration());
            // The polling thread of the previous load is stopped, and a new one starts. It reads
            // players[0] on every pass, so it follows whatever player the slot currently holds.
            if (progressThreadA != null) {
                progressThreadA.interrupt();
            }
            progressThreadA = new Thread(progressUpdaterA);
            progressThreadA.start();
            // The equalizer is rebuilt only when the player reports a session id other than -1.
            int audioSessionId = players[0].getAudioSessionId();
            if (audioSessionId != -1) {
                // A fresh Equalizer is bound at priority 0 to the new player's audio session on
                // every load, because the previous session belonged to the released player; the
                // previous Equalizer is released.
                if (equalizerA != null) {
                    equalizerA.release();
                }
                equalizerA = new Equalizer(0, audioSessionId);
                bandCountA = equalizerA.getNumberOfBands();
                // The bar array is sized to the band count the device reports, and each bar comes
                // from bandSeekBarIdsA at the same index as its band.
                bandSeekBarsA = new CustomSeekbar[bandCountA];

                for (int i = 0; i < bandCountA; i++) {
                    bandSeekBarsA[i] = findViewById(bandSeekBarIdsA[i]);
                    // The bar mirrors the band's current level: 0 mB gives 1500, -1500 mB gives 0
                    // and +300 mB gives 1800.
                    bandSeekBarsA[i].setProgressAndThumb(equalizerA.getBandLevel((short) i) + 1500);
                    // The listener is set again on the looked-up bars so band moves reach
                    // onProgressChanged.
                    bandSeekBarsA[i].setOnSeekBarChangeListener(this);
                }
                equalizerA.setEnabled(true);
            }
        } else {
            diskSeekBarB.setMax(players[deckIndex].getDuration());
            if (progressThreadB != null) {
                progressThreadB.interrupt();
            }
            progressThreadB = new Thread(progressUpdaterB);
            progressThreadB.start();
            // Same rebuild as for deck A, on slot 1's session and deck B's bars.
            int audioSessionId = players[1].getAudioSessionId();
            if (audioSessionId != -1) {
                if (equalizerB != null) {
                    equalizerB.release();
                }
                equalizerB = new Equalizer(0, audioSessionId);
                bandCountB = equalizerB.getNumberOfBands();
                bandSeekBarsB = new CustomSeekbar[bandCountB];

                for (int i = 0; i < bandCountB; i++) {
                    bandSeekBarsB[i] = findViewById(bandSeekBarIdsB[i]);
                    bandSeekBarsB[i].setProgressAndThumb(equalizerB.getBandLevel((short) i) + 1500);
                    bandSeekBarsB[i].setOnSeekBarChangeListener(this);
                }
                equalizerB.setEnabled(true);
            }
        }

        // Tells the service about the load, or starts it on the first call.
        startOrUpdateService();
    }

    public MultiplePermissionsRequester permissionRequester;
    public TextView durationText;

    public String selectedPath;
    public boolean serviceStarted = false;

    /**
     * The first call in an activity instance sends MixerService an intent with the start_service
     * extra and records that it was sent; each later call sends the update_service extra instead.
     * Both go through startService, which either starts the service or hands the intent to the
     * running one.
     */
    public final void startOrUpdateService() {
        if (!serviceStarted) {
            Intent serviceIntent = new Intent(Bite_Main_Activity.this, MixerService.class);
            serviceIntent.putExtra("start_service", "start");
            startService(serviceIntent);
            serviceStarted = true;
        } else {
            Intent serviceIntent = new Intent(Bite_Main_Activity.this, MixerService.class);
            serviceIntent.putExtra("update_service", "update");
            startService(serviceIntent);
        }
    }

    /**
     * Runs on progressThreadA. The duration is read once at the start; the loop then sleeps a
     * second, reads deck A's position and moves diskSeekBarA, until the slot is null, the position
     * reaches that duration, or anything throws. An interrupt during the sleep raises
     * InterruptedException, which is caught and ends the thread; an interrupt that arrives between
     * sleeps leaves the flag set, so the next sleep throws at once.
     */
    public Runnable progressUpdaterA = new Runnable() {
        @Override
        public void run() {
            int currentPosition = players[0].getCurrentPosition();
            int totalDuration = players[0].getDuration();

            // With a looping player the position stays below the duration, so this condition alone
            // doesn't end the loop.
            while (players[0] != null && currentPosition < totalDuration) {
                try {
                    Thread.sleep(1000);
                    currentPosition = players[0].getCurrentPosition();
                    diskSeekBarA.setProgress(currentPosition);
                } catch (Exception e) {
                    return;
                }
            }
        }
    };

    /**
     * Same polling as progressUpdaterA, for slot 1 and diskSeekBarB.
     */
    public Runnable progressUpdaterB = new Runnable() {
        @Override
        public void run() {
            int currentPosition = players[1].getCurrentPosition();
            int totalDuration = players[1].getDuration();

            while (players[1] != null && currentPosition < totalDuration) {
                try {
                    Thread.sleep(1000);
                    currentPosition = players[1].getCurrentPosition();
                    diskSeekBarB.setProgress(currentPosition);
                } catch (Exception e) {
                    return;
                }
            }
        }
    };

    /**
     * Gain is the deck volume divided by maxVolume, scaled by the crossfade c, which is the master
     * bar's progress over 100: deck A (i == 0) takes 1 - c and deck B (i == 1) takes c, on both
     * channels alike. Example with maxVolume 15, volume 12 and crossfade 50: the deck plays at 0.5
     * × 12 / 15 = 0.4; at crossfade 100 deck A is silent and deck B plays at 0.8.
     */
    public final void setSoundVolume(int soundProgress, int i) {
        float value = this.masterVolumeSeekBar.getProgress() / 100.0f;
        // A playing deck is paused, has its volume set and is started again; a deck that isn't
        // playing just has its volume set.
        if (this.players[i].isPlaying()) {
            this.players[i].pause();
            if (i == 0) {
                this.players[i].setVolume(((1.0f - value) * ((float) soundProgress)) / ((float) this.maxVolume), ((1.0f - value) * ((float) soundProgress)) / ((float) this.maxVolume));
            } else if (i == 1) {
                this.players[i].setVolume((((float) soundProgress) * value) / ((float) this.maxVolume), (((float) soundProgress) * value) / ((float) this.maxVolume));
            }
            this.players[i].start();
            return;
        }
        if (i == 0) {
            this.players[i].setVolume(((1.0f - value) * ((float) soundProgress)) / ((float) this.maxVolume), ((1.0f - value) * ((float) soundProgress)) / ((float) this.maxVolume));
        } else if (i == 1) {
            this.players[i].setVolume((((float) soundProgress) * value) / ((float) this.maxVolume), (((float) soundProgress) * value) / ((float) this.maxVolume));
        }
    }


    // Turns the disk to the new angle; every fourth move step nudges the active deck by 800 ms.
    public final void rotateDisk(double fromDegrees, double toDegrees, boolean deckB, boolean forward) {
        // The pivot is at 0.5 of the view itself, so the disk turns about its own centre. A
        // duration of 0 with fill-after holds the end angle until the next call.
        RotateAnimation rotateAnimation = new RotateAnimation((float) fromDegrees, (float) toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The angles come from onTouch as absolute finger angles, so the disk view is set straight
        // to the new angle on each move.
        rotateAnimation.setDuration(0);
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillAfter(true);
        (deckB ? diskLayoutB : diskLayoutA).startAnimation(rotateAnimation);
        // Both version branches count and seek the same way. Because the counter doesn't reset on
        // a change of direction, three forward moves followed by one backward move seek back 800
        // ms.
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                if (forward) {
                    // seekCounter counts 0, 1, 2, 3 and seeks on the fourth call, so four move
                    // events make one 800 ms jump. The jump goes forward when the angle grew (forward)
                    // and back otherwise. Both disks share the counter.
                    if (this.seekCounter == 3) {
                        this.seekCounter = 0;
                        // The jump goes to players[activeDeck], which onTouch set to the dragged
                        // deck just before this call.
                        this.players[this.activeDeck].seekTo(this.players[this.activeDeck].getCurrentPosition() + 800);
                        return;
                    }
                    this.seekCounter++;
                } else if (this.seekCounter == 3) {
                    this.seekCounter = 0;
                    this.players[this.activeDeck].seekTo(this.players[this.activeDeck].getCurrentPosition() - 800);
                } else {
                    this.seekCounter++;
                }
            } else if (!forward) {
                if (this.seekCounter == 3) {
                    this.seekCounter = 0;
                    this.players[this.activeDeck].seekTo(this.players[this.activeDeck].getCurrentPosition() - 800);
                } else {
                    this.seekCounter++;
                }
            } else if (this.seekCounter == 3) {
                this.seekCounter = 0;
                this.players[this.activeDeck].seekTo(this.players[this.activeDeck].getCurrentPosition() + 800);
            } else {
                this.seekCounter++;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // One callback serves every bar: the switch handles the fixed bars by id, then the two
        // loops compare the id with the equalizer band bars, which match no case in the switch.
        switch (seekBar.getId()) {
            // The master bar is the crossfader, with the same formula as setSoundVolume but
            // reading each deck's own volume bar. Example with maxVolume 15, volume bars 15 and 9
            // and crossfade 30: deck A gets 0.7 × 1.0 = 0.7 and deck B gets 0.6 × 0.3 = 0.18.
            case R.id.sb_both_disk_volume:
                float value = volumeSeekBarA.getProgress() / (float) maxVolume;
                float value2 = volumeSeekBarB.getProgress() / (float) maxVolume;
                float value3 = progress / 100.0f;
                for (int i2 = 0; i2 < players.length; i2++) {
                    if (players[i2].isPlaying()) {
                        if (i2 == 0) {
                            players[i2].setVolume((1.0f - value3) * value, (1.0f - value3) * value);
                        } else if (i2 == 1) {
                            players[i2].setVolume(value2 * value3, value2 * value3);
                        }
                        // A playing deck is started again after its volume change; it isn't paused
                        // first on this path.
                        players[i2].start();
                    } else if (i2 == 0) {
                        players[i2].setVolume((1.0f - value3) * value, (1.0f - value3) * value);
                    } else if (i2 == 1) {
                        players[i2].setVolume(value2 * value3, value2 * value3);
                    }
                }
                break;
            case R.id.sb_diskA:
                // Only user drags seek. Progress pushed by the polling threads arrives with fromUser
                // false and is ignored, so it never triggers a seek.
                if (fromUser) {
                    players[0].seekTo(progress);
                }
                break;

            case R.id.sb_diskB_rkappzia:
                if (fromUser) {
                    players[1].seekTo(progress);
                }
                break;

            case R.id.vs_speedA_rkappzia:
                // Progress 0 gives 0.5, 50 gives 1.0 and 100 gives 1.5; the value is kept in
                // speedA so a disk release can restore it.
                speedA = (progress + 50) * 0.01f;
                applySpeedA(speedA);
                break;

            case R.id.vs_speedB_rkappzia:
                // Same mapping as deck A, kept in speedB.
                speedB = (progress + 50) * 0.01f;
                applySpeedB(speedB);
                break;

            case R.id.vs_volumeA:
                // Each deck volume bar goes through setSoundVolume, so the crossfader position
                // applies to it too.
                setSoundVolume(progress, 0);
                break;

            case R.id.vs_volumeB:
                setSoundVolume(progress, 1);
                break;
        }

        // progress - 1500 turns the bar back into millibels, so progress 1800 sets +300 mB. While
        // bandCountA is 0 this loop runs no steps.
        for (int a = 0; a < bandCountA; a++) {
            if (seekBar.getId() == bandSeekBarIdsA[a]) {
                equalizerA.setBandLevel((short) a, (short) (progress - 1500));
            }
        }

        // Same conversion for deck B; the return only ends the callback after the match.
        for (int b = 0; b < bandCountB; b++) {
            if (seekBar.getId() == bandSeekBarIdsB[b]) {
                equalizerB.setBandLevel((short) b, (short) (progress - 1500));
                return;
            }
        }

    }


    /**
     * Nothing happens when a drag starts or ends; every change goes through onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Builds the screen in this order: window flags and layout, view lookups and listeners,
        // release of players left in the static slots, the effect players, the two beat players,
        // volume ranges, touch and bar listeners, then the preset list and the preset, record,
        // bank and back buttons.
        super.onCreate(bundle);

        // Full screen, and the screen stays on while this activity is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.bite_music);

        // The permission set depends on the API level; requiredPermissions builds it.
        permissionRequester = new MultiplePermissionsRequester(this, requiredPermissions());
        PermissionAdHelper.showAppOpenAd(this);

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new BiteBackListener(this));
        ImageView backIcon = findViewById(R.id.iv_back);
        diskSeekBarA = findViewById(R.id.sb_diskA);

        recordingButton = findViewById(R.id.iv_recording_rkappzia);
        durationText = findViewById(R.id.tv_duration);

        diskSeekBarB = findViewById(R.id.sb_diskB_rkappzia);

        diskContainer = findViewById(R.id.rl_disk);

        speedSeekBarA = findViewById(R.id.vs_speedA_rkappzia);

        titleA = findViewById(R.id.tv_musicA);
        diskLayoutA = findViewById(R.id.rl_diskA);

        handleA = findViewById(R.id.iv_handle1_rkappzia);
        titleB = findViewById(R.id.tv_musicB);

        diskLayoutB = findViewById(R.id.rl_diskB);

        speedSeekBarB = findViewById(R.id.vs_speedB_rkappzia);

        handleB = findViewById(R.id.iv_handle2);
        for (int i = 0; i < diskLayouts.length; i++) {
            diskLayouts[i] = findViewById(diskLayoutIds[i]);
        }

        equalizerPanel = findViewById(R.id.ly_equalizer);

        volumeSeekBarA = findViewById(R.id.vs_volumeA);

        titleLabelA2 = findViewById(R.id.tv_musicAA);
        // Five band bars per deck get this activity as listener now; band moves reach no equalizer
        // until a load raises bandCountA above 0.
        bandSeekBarsA = new CustomSeekbar[5];

        for (int a = 0; a < 5; a++) {
            bandSeekBarsA[a] = findViewById(bandSeekBarIdsA[a]);
            bandSeekBarsA[a].setOnSeekBarChangeListener(this);
        }

        volumeSeekBarB = findViewById(R.id.vs_volumeB);

        titleLabelB2 = findViewById(R.id.tv_musicBB);
        bandSeekBarsB = new CustomSeekbar[5];

        for (int b = 0; b < 5; b++) {
            bandSeekBarsB[b] = findViewById(bandSeekBarIdsB[b]);
            bandSeekBarsB[b].setOnSeekBarChangeListener(this);
        }
        loopPanel = findViewById(R.id.ly_loop_sound);
        titleLabelA3 = findViewById(R.id.tv_musicAAA);
        titleLabelB3 = findViewById(R.id.tv_musicBBB);

        ImageView prevButtonA = findViewById(R.id.iv_prevA);
        ImageView nextButtonA = findViewById(R.id.iv_nextA);
        ImageView prevButtonB = findViewById(R.id.iv_prevB);
        ImageView nextButtonB = findViewById(R.id.iv_nextB);

        slipLoopButtonA = findViewById(R.id.ly_slip_continueA);
        slipLoopButtonB = findViewById(R.id.ly_slip_continueB);

        slipFlipA = findViewById(R.id.iv_slip_flipA);
        slipFlipB = findViewById(R.id.iv_slip_flipB);

        slipTimeTextA = findViewById(R.id.tv_current_sliptimeA);
        slipTimeTextB = findViewById(R.id.tv_current_sliptimeB);

        // Slip labels click into onClick, where the last two loops handle them by half.
        for (int s = 0; s < slipLabels.length; s++) {
            slipLabels[s] = findViewById(slipLabelIds[s]);
            slipLabels[s].setOnClickListener(this);
        }

        TextView slipInButtonA = findViewById(R.id.tv_inA);
        TextView slipInButtonB = findViewById(R.id.tv_inB);

        slipOutButtonA = findViewById(R.id.tv_outA);
        slipOutButtonB = findViewById(R.id.tv_outB);

        cuesPanel = findViewById(R.id.ly_cues_sound);
        titleLabelA4 = findViewById(R.id.tv_musicAAAA);
        titleLabelB4 = findViewById(R.id.tv_musicBBBB);

        clearButtonA = findViewById(R.id.iv_clearA);
        clearButtonB = findViewById(R.id.iv_clearB);
        // All of these share this activity's onClick, which dispatches on the view id.
        for (View v : new View[]{backIcon, prevButtonA, nextButtonA, prevButtonB, nextButtonB, slipLoopButtonA, slipLoopButtonB, slipInButtonA, slipInButtonB, slipOutButtonA, slipOutButtonB, clearButtonA, clearButtonB}) {
            v.setOnClickListener(this);
        }

        // Cue pads and close icons click into breakPointClick through onClick; the label, time and
        // display views only show a pad's state.
        for (int i2 = 0; i2 < breakPointLayouts.length; i2++) {
            breakPointLayouts[i2] = findViewById(breakPointLayoutIds[i2]);
            breakPointLayouts[i2].setOnClickListener(this);
        }
        for (int i3 = 0; i3 < breakPointLabels.length; i3++) {
            breakPointLabels[i3] = findViewById(breakPointLabelIds[i3]);
        }
        for (int i4 = 0; i4 < breakPointTimes.length; i4++) {
            breakPointTimes[i4] = findViewById(breakPointTimeIds[i4]);
        }
        for (int i5 = 0; i5 < breakPointDisplays.length; i5++) {
            breakPointDisplays[i5] = findViewById(breakPointDisplayIds[i5]);
        }
        for (int i6 = 0; i6 < closeLoopIcons.length; i6++) {
            closeLoopIcons[i6] = findViewById(closeLoopIconIds[i6]);
            closeLoopIcons[i6].setOnClickListener(this);
        }
        otherSoundPanel = findViewById(R.id.ly_other_sound);
        // Effect pads use onTouch, so they react on ACTION_DOWN rather than on a completed click.
        for (int i7 = 0; i7 < soundIcons.length; i7++) {
            soundIcons[i7] = findViewById(soundIconIds[i7]);
            soundIcons[i7].setOnTouchListener(this);
        }

        equalizerButton = findViewById(R.id.iv_equalizer);
        cuesButton = findViewById(R.id.iv_cues_sound);
        loopButton = findViewById(R.id.iv_loop_sound);
        otherSoundButton = findViewById(R.id.iv_other_sound);

        vuMeterA = findViewById(R.id.vumeterA);
        vuMeterB = findViewById(R.id.vumeterB);
        // Both meters start at state 0, the same value togglePlayback writes when a deck pauses.
        vuMeterA.mState = 0;
        vuMeterB.mState = 0;

        addMusicButtonA = findViewById(R.id.iv_add_musicA_rkappzia);
        playButtonA = findViewById(R.id.iv_play_musicA_rkappzia);
        resetVolumeButtonA = findViewById(R.id.iv_reset_volumeA_rkappzia);
        masterVolumeSeekBar = findViewById(R.id.sb_both_disk_volume);
        resetVolumeButtonB = findViewById(R.id.iv_reset_volumeB_rkappzia);
        playButtonB = findViewById(R.id.iv_play_musicB_rkappzia);
        addMusicButtonB = findViewById(R.id.iv_add_musicB_rkappzia);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Players left in the static slots by an earlier instance are stopped, released and
        // cleared before new ones replace them. If stop throws, the exception is logged, the rest
        // of that step is skipped and the slot is overwritten below anyway.
        for (int i11 = 0; i11 < players.length; i11++) {
            if (players[i11] != null) {
                try {
                    players[i11].stop();
                    players[i11].release();
                    players[i11] = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Effect players from an earlier instance are released the same way before the new set is
        // made.
        for (int i12 = 0; i12 < soundPlayers.length; i12++) {
            if (soundPlayers[i12] != null) {
                try {
                    soundPlayers[i12].release();
                    soundPlayers[i12] = null;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        // beatNames gets the 14 beat labels, and indexOf on it turns a shown label into a
        // slipDurations index, for example "1/4" into 4 and so 250 ms.
        beatNames.addAll(Arrays.asList(beatLabels));
        // The stream maximum becomes the range of both deck volume bars and the divisor in
        // setSoundVolume.
        maxVolume = ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // One effect player per raw sound, created from the resource and routed to the music
        // stream.
        for (int i = 0; i < soundPlayers.length; i++) {
            soundPlayers[i] = MediaPlayer.create(this, soundRawIds[i]);
            soundPlayers[i].setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        Arrays.fill(soundWasPlaying, false);

        // Each deck starts on its bundled beat, looping, with its seek bar ranged to the beat's
        // length; the load flags stay as they are until the library is opened for a deck.
        for (int i = 0; i < players.length; i++) {
            players[i] = MediaPlayer.create(this, recordRawIds[i]);
            players[i].setAudioStreamType(AudioManager.STREAM_MUSIC);
            players[i].setLooping(true);
            if (i == 0) {
                this.diskSeekBarA.setMax(players[0].getDuration());
            } else {
                diskSeekBarB.setMax(players[1].getDuration());
            }
        }

        Arrays.fill(wasPlaying, false);
        // Each disk gets its own animation instance, so cancelling deck A's spin leaves deck B's
        // running.
        spinAnimA = AnimationUtils.loadAnimation(this, R.anim.rotate_disk_anim);
        spinAnimB = AnimationUtils.loadAnimation(this, R.anim.rotate_disk_anim);
        // A TextView's marquee scrolls only while the view is selected or focused, so all eight
        // title views are selected.
        titleA.setSelected(true);
        titleLabelA2.setSelected(true);
        titleLabelA3.setSelected(true);
        titleLabelA4.setSelected(true);
        titleB.setSelected(true);
        titleLabelB2.setSelected(true);
        titleLabelB3.setSelected(true);
        titleLabelB4.setSelected(true);
        // Both deck volume bars range from 0 to the stream maximum, the same scale setSoundVolume
        // divides by.
        volumeSeekBarA.setMax(this.maxVolume);
        volumeSeekBarB.setMax(this.maxVolume);

        // Both decks start at 85 percent of the range, rounded down: with maxVolume 15 that is 12.
        volumeSeekBarA.setProgress((int) (maxVolume * 0.85f));
        volumeSeekBarB.setProgress((int) (maxVolume * 0.85f));

        // The crossfader runs from 0 to 100 and starts at 50, where both decks get half their
        // volume.
        masterVolumeSeekBar.setMax(100);
        masterVolumeSeekBar.setProgress(50);

        // These controls all go to onTouch, which acts on them at ACTION_DOWN, and the two disks
        // get every event of their gestures.
        recordingButton.setOnTouchListener(this);
        equalizerButton.setOnTouchListener(this);
        cuesButton.setOnTouchListener(this);
        loopButton.setOnTouchListener(this);
        otherSoundButton.setOnTouchListener(this);
        diskLayoutA.setOnTouchListener(this);
        diskLayoutB.setOnTouchListener(this);
        addMusicButtonA.setOnTouchListener(this);
        addMusicButtonB.setOnTouchListener(this);
        playButtonA.setOnTouchListener(this);
        playButtonB.setOnTouchListener(this);
        resetVolumeButtonA.setOnTouchListener(this);
        resetVolumeButtonB.setOnTouchListener(this);

        // Every bar shares onProgressChanged, which tells them apart by id.
        diskSeekBarA.setOnSeekBarChangeListener(this);
        diskSeekBarB.setOnSeekBarChangeListener(this);
        speedSeekBarA.setOnSeekBarChangeListener(this);
        speedSeekBarB.setOnSeekBarChangeListener(this);
        volumeSeekBarA.setOnSeekBarChangeListener(this);
        volumeSeekBarB.setOnSeekBarChangeListener(this);
        masterVolumeSeekBar.setOnSeekBarChangeListener(this);

        ViewScaler.screenWidth = getResources().getDisplayMetrics().widthPixels;
        ViewScaler.screenHeight = getResources().getDisplayMetrics().heightPixels;
        Intent intent = getIntent();
        // A missing fromAsset extra counts as true, so the asset scan is the default source.
        fromAssets = intent.getBooleanExtra("fromAsset", true);
        if (fromAssets) {
            // The scan starts at the asset root and fills trackPaths with bare names of wav files.
            scanAssets("");
        } else {
            folderPath = intent.getStringExtra("path");
            // listFiles gives no guaranteed order, so which file a preset button plays follows the
            // order the file system returns.
            File[] listFiles = new File(folderPath).listFiles();
            for (File file : listFiles) {
                trackPaths.add(file.getAbsolutePath());
            }
        }
        Log.e("size", trackPaths.size() + "");

        presetButton1 = findViewById(R.id.btn1);
        presetButton2 = findViewById(R.id.btn2);
        presetButton3 = findViewById(R.id.btn3);
        presetButton4 = findViewById(R.id.btn4);
        presetButton5 = findViewById(R.id.btn5);
        presetButton6 = findViewById(R.id.btn6);
        presetButton7 = findViewById(R.id.btn7);
        presetButton8 = findViewById(R.id.btn8);
        presetButton9 = findViewById(R.id.btn9);
        presetButton10 = findViewById(R.id.btn10);
        presetButton11 = findViewById(R.id.btn11);
        presetButton12 = findViewById(R.id.btn12);

        switchButton = findViewById(R.id.switch_btn);
        recordButton = findViewById(R.id.record_rec);
        mixesListButton = findViewById(R.id.iv_mixes_list_rkappzia);
        durationText = findViewById(R.id.tv_duration);

        mixesListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent;

                // A running recording is stopped before the mixes list opens, so the recorder is
                // stopped and released first.
                if (!isRecording) {
                    intent = new Intent(Bite_Main_Activity.this, MydumpActivity.class);
                } else {
                    stopRecording();
                    intent = new Intent(Bite_Main_Activity.this, MydumpActivity.class);
                }
                intent.putExtra("TAG", "MusicMixerActivity");
                // This uses request code 1 as well, and onActivityResult treats any result with
                // data as a track pick.
                startActivityForResult(intent, 1);

            }
        });
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting needs at least one deck playing, but stopping is always allowed because
                // the check passes while isRecording is true.
                if ((players[0] == null || !players[0].isPlaying()) && (players[1] == null || !players[1].isPlaying()) && !isRecording) {
                    Toast.makeText(Bite_Main_Activity.this, "Start Playing a Song", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isRecording) {
                    stopRecording();
                    return;
                }
                try {
                    // The folder sits in the public Music directory under a name made of two
                    // string resources; mkdir creates only that last level.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString() + File.separator + getResources().getString(R.string.app_name) + getResources().getString(R.string.app_name1));
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    String path = file.getPath();
                    // hh is a 12-hour hour with no AM or PM field, so 13:05:09 becomes 01_05_09 in
                    // the file name.
                    File audioFile = new File(path, getResources().getString(R.string.app_name) + " " + new SimpleDateFormat("yyyy_MM_dd hh_mm_ss").format(new Date()) + ".mp3");
                    // A fresh recorder is made for each recording and reset before it is
                    // configured.
                    recorder = new MediaRecorder();
                    recorder.reset();
                    // The same source, format and encoder as the onTouch recording path.
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setOutputFile(audioFile.getAbsolutePath());
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                    recorder.setAudioEncodingBitRate(128000);
                    recorder.setAudioChannels(2);
                    recorder.setAudioSamplingRate(44100);
                    recorder.prepare();
                    recorder.start();
                    Toast.makeText(Bite_Main_Activity.this, "Recording Started", Toast.LENGTH_LONG).show();
                    // With Long.MAX_VALUE ms in total and a 1000 ms tick, the timer effectively
                    // never finishes on its own; stopRecording cancels it.
                    recordTimer = new BiteCountdownTimer(Bite_Main_Activity.this, Long.MAX_VALUE, 1000L);
                    recordTimer.start();
                    isRecording = true;
                    recordButton.setImageResource(R.drawable.ic_recording_started);
                    durationText.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // On any failure the recorder is released and the discarded message shows, and
                    // isRecording stays false so the next press tries a new recording.
                    e.printStackTrace();
                    recorder.release();
                    Toast.makeText(Bite_Main_Activity.this, R.string.message_discarded_recording, Toast.LENGTH_LONG).show();
                }
            }
        });

        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press flips the bank, so the presets read trackPaths entries 0 to 11 or 12
                // to 23; buttons 5 and 6 keep the same backgrounds in both banks.
                if (secondBankActive) {
                    secondBankActive = false;
                    presetButton1.setBackgroundResource(R.drawable.bt_1);
                    presetButton2.setBackgroundResource(R.drawable.bt_3);
                    presetButton3.setBackgroundResource(R.drawable.bt_4);
                    presetButton4.setBackgroundResource(R.drawable.bt_2);
                    presetButton5.setBackgroundResource(R.drawable.bt_5);
                    presetButton6.setBackgroundResource(R.drawable.bt_6);
                    presetButton7.setBackgroundResource(R.drawable.bt_4);
                    presetButton8.setBackgroundResource(R.drawable.bt_1);
                    presetButton9.setBackgroundResource(R.drawable.bt_3);
                    presetButton10.setBackgroundResource(R.drawable.bt_7);
                    presetButton11.setBackgroundResource(R.drawable.bt_6);
                    presetButton12.setBackgroundResource(R.drawable.bt_5);
                } else {
                    secondBankActive = true;
                    presetButton1.setBackgroundResource(R.drawable.bt_7);
                    presetButton2.setBackgroundResource(R.drawable.bt_4);
                    presetButton3.setBackgroundResource(R.drawable.bt_2);
                    presetButton4.setBackgroundResource(R.drawable.bt_1);
                    presetButton5.setBackgroundResource(R.drawable.bt_5);
                    presetButton6.setBackgroundResource(R.drawable.bt_6);
                    presetButton7.setBackgroundResource(R.drawable.bt_4);
                    presetButton8.setBackgroundResource(R.drawable.bt_7);
                    presetButton9.setBackgroundResource(R.drawable.bt_2);
                    presetButton10.setBackgroundResource(R.drawable.bt_1);
                    presetButton11.setBackgroundResource(R.drawable.bt_3);
                    presetButton12.setBackgroundResource(R.drawable.bt_7);
                }
            }
        });

        // Each preset passes its own 1-based number; the bank offset is added inside playTrack.
        presetButton1.setOnClickListener(view -> playTrack(1));
        presetButton2.setOnClickListener(view -> playTrack(2));
        presetButton3.setOnClickListener(view -> playTrack(3));
        presetButton4.setOnClickListener(view -> playTrack(4));
        presetButton5.setOnClickListener(view -> playTrack(5));
        presetButton6.setOnClickListener(view -> playTrack(6));
        presetButton7.setOnClickListener(view -> playTrack(7));
        presetButton8.setOnClickListener(view -> playTrack(8));
        presetButton9.setOnClickListener(view -> playTrack(9));
        presetButton10.setOnClickListener(view -> playTrack(10));
        presetButton11.setOnClickListener(view -> playTrack(11));
        presetButton12.setOnClickListener(view -> playTrack(12));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    // button is the 1-based preset button number, and the second bank adds 12: bank two, button 3
    // reads index 14. A button past the tracks found plays nothing.
    public void playTrack(int button) {

        try {
            // Example: bank one, button 1 reads index 0; bank two, button 12 reads index 23.
            int index = button;
            if (secondBankActive) {
                index += 12;
            }
            index--;
            if (index >= trackPaths.size()) {
                return;
            }
            String path = trackPaths.get(index);
            // A fresh player is made on every tap, so a sound from an earlier tap keeps playing
            // while this one starts; only the field's reference moves to the new player.
            previewPlayer = new MediaPlayer();
            if (fromAssets) {
                // Asset entries are bare file names from scanAssets, opened relative to the asset
                // root. The descriptor is closed once setDataSource returns, or fails.
                try (AssetFileDescriptor afd = getAssets().openFd(path)) {
                    previewPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                }
            } else {
                previewPlayer.setDataSource(path);
            }
            // prepare runs synchronously, so start follows once the source is ready.
            previewPlayer.prepare();
            previewPlayer.start();
            // The listener is attached after start, and each player releases itself when it
            // reaches the end.
            previewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            previewPlayer.release();
        }
    }

    // Stops a running recording and releases both deck players but leaves the slots set; onCreate
    // of a later instance copes with that.
    @Override
    public void onBackPressed(){
        // Stopping first lets stopRecording release the recorder before the activity goes away.
        if (isRecording) {
            stopRecording();
        }

        releasePlayer(Bite_Main_Activity.players[0]);
        releasePlayer(Bite_Main_Activity.players[1]);
        PermissionAdHelper.registerAdLifecycle(this);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Decks and effect players whose flags are set start again, and the flags are cleared so a
        // later resume doesn't restart them a second time.
        for (int i = 0; i < players.length; i++) {
            if (wasPlaying[i]) {
                players[i].start();
                wasPlaying[i] = false;
            }
        }
        for (int i2 = 0; i2 < soundPlayers.length; i2++) {
            if (soundWasPlaying[i2]) {
                soundPlayers[i2].start();
                soundWasPlaying[i2] = false;
            }
        }
    }

    /**
     * The same list builds the requester in onCreate and is checked before the library opens, so
     * the library opens only when PermissionAdHelper reports none of these denied, RECORD_AUDIO
     * included. API 33 and up asks for audio media, notifications and recording; API 30 to 32 for
     * storage reading and recording; older levels for storage writing, storage reading and
     * recording.
     */
    public final String[] requiredPermissions() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    android.Manifest.permission.READ_MEDIA_AUDIO,
                    android.Manifest.permission.POST_NOTIFICATIONS,
                    android.Manifest.permission.RECORD_AUDIO
            };
        } else if (sdkInt >= Build.VERSION_CODES.R) {
            return new String[]{
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.RECORD_AUDIO
            };
        } else {
            return new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.RECORD_AUDIO
            };
        }
    }

    /**
     * Walks the asset tree depth-first from path, recursing into every entry before testing its
     * name; an entry with no children lists as empty and returns true. Names ending in wav,
     * case-sensitive, are added as bare names, not full asset paths. The first IOException makes
     * every level return false at once, ending the scan with the names found so far, and onCreate
     * ignores the result.
     */
    public final boolean scanAssets(String path) {
        String[] list;
        try {
            list = getAssets().list(path);
        } catch (IOException e) {
            return false;
        }
        if (list.length > 0) {
            for (String file : list) {
                // Example: from the root "" with entries "a.wav" and "img", the walk recurses into
                // "/a.wav", adds "a.wav", then recurses into "/img".
                String newPath = path + "/" + file;
                if (!scanAssets(newPath)) {
                    return false;
                }
                if (file.endsWith("wav")) {
                    trackPaths.add(file);
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Stops and releases mp, and does nothing for null; errors such as calling stop on a player
     * already released are logged. The caller's reference still points at the released player, so
     * the slot has to be replaced or left unused.
     */
    public final void releasePlayer(MediaPlayer mp) {
        if (mp != null) {
            try {
                if (mp.isPlaying()) {
                    mp.setLooping(false);
                }
                mp.stop();
                mp.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Number of a deck's close icons found GONE, recounted on each close; a count of 8 ends that
     * deck's clear mode.
     */
    public int clearedCountA = 0;
    public int clearedCountB = 0;
    /**
     * While true, the deck's set cue pads show close icons instead of their label and time, and
     * taps on its pads neither set nor jump.
     */
    public boolean clearModeA = false;
    public boolean clearModeB = false;
    /**
     * Filled in onCreate by index from the id arrays above, with the same deck A then deck B
     * order.
     */
    public final RelativeLayout[] breakPointLayouts = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    public final ImageView[] closeLoopIcons = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    public final TextView[] breakPointLabels = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    public final TextView[] breakPointTimes = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    public final TextView[] breakPointDisplays = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    /**
     * True from a successful recorder start until stopRecording; every stop path checks it first.
     */
    public boolean isRecording = false;
    /**
     * Slip lengths from shortest to longest, paired by index with slipDurations; the arrow and in
     * buttons step through this order.
     */
    public final String[] beatLabels = {"1/64", "1/32", "1/16", "1/8", "1/4", "1/2", "1", "2", "4", "8", "16", "32", "64", "128"};
    public ArrayList<String> beatNames = new ArrayList<>();
    public ImageView clearButtonA;
    public ImageView clearButtonB;

    @Override
    public void onClick(View view) {
        // Every click goes through three stages in order: breakPointClick for cue pads and close
        // icons, this switch for the fixed buttons, then the two loops for the slip-length labels.
        // Each view id matches at most one stage.
        breakPointClick(view);


        switch (view.getId()) {
            case R.id.iv_back:
                this.onBackPressed();
                break;
            // Entering clear mode needs at least one set pad: clearModeA becomes true only inside
            // the loop, for a pad whose time text isn't empty. Leaving clear mode restores label
            // and time on the set pads.
            case R.id.iv_clearA:
                if (clearModeA == false) {
                    for (int i = 0; i < 8; i++) {
                        if (!breakPointTimes[i].getText().toString().equals("")) {
                            clearModeA = true;
                            clearButtonA.setImageResource(R.drawable.ic_clear_selecteda);
                            closeLoopIcons[i].setVisibility(View.VISIBLE);
                            breakPointLabels[i].setVisibility(View.GONE);
                            breakPointDisplays[i].setVisibility(View.GONE);
                        }
                    }
                } else {
                    clearModeA = false;
                    clearButtonA.setImageResource(R.drawable.ic_clear);
                    for (int i = 0; i < 8; i++) {
                        if (!breakPointTimes[i].getText().toString().equals("")) {
                            closeLoopIcons[i].setVisibility(View.GONE);
                            breakPointLabels[i].setVisibility(View.VISIBLE);
                            breakPointDisplays[i].setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            // Same as deck A for pads 8 to 15, with deck B's selected icon.
            case R.id.iv_clearB:
                if (clearModeB == false) {
                    for (int i = 8; i < 16; i++) {
                        if (!breakPointTimes[i].getText().toString().equals("")) {
                            clearModeB = true;
                            clearButtonB.setImageResource(R.drawable.ic_clear_selectedb);
                            closeLoopIcons[i].setVisibility(View.VISIBLE);
                            breakPointLabels[i].setVisibility(View.GONE);
                            breakPointDisplays[i].setVisibility(View.GONE);
                        }
                    }
                } else {
                    clearModeB = false;
                    clearButtonB.setImageResource(R.drawable.ic_clear);
                    for (int i = 8; i < 16; i++) {
                        if (!breakPointTimes[i].getText().toString().equals("")) {
                            closeLoopIcons[i].setVisibility(View.GONE);
                            breakPointLabels[i].setVisibility(View.VISIBLE);
                            breakPointDisplays[i].setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            // Same stop-then-open order as the mixes list listener set in onCreate.
            case R.id.iv_mixes_list_rkappzia: {
                Intent intent;
                if (!isRecording) {
                    intent = new Intent(this, MydumpActivity.class);
                } else {
                    stopRecording();
                    intent = new Intent(this, MydumpActivity.class);
                }
                intent.putExtra("TAG", "MusicMixerActivity");
                startActivityForResult(intent, 1);
                break;
            }
            // Steps deck A's slip length one label up in beatNames, stopping at "128". A label not
            // found gives index -1, so next shows "1/64". Example: "1/4" at index 4 becomes "1/2".
            case R.id.iv_nextA:
                int currentIndex = beatNames.indexOf(slipTimeTextA.getText().toString());
                int nextIndex = currentIndex + 1;
                if (nextIndex <= beatNames.size() - 1) {
                    slipTimeTextA.setText(beatNames.get(nextIndex));
                }
                // Labels are repainted only while slip is on, marking the one whose text equals
                // the new length.
                for (int i = 0; i < 6; i++) {
                    if (slipActiveA) {
                        String sliptimeTextString = slipTimeTextA.getText().toString();
                        if (slipLabels[i].getText().toString().equals(sliptimeTextString)) {
                            slipLabels[i].setBackgroundResource(R.drawable.ic_rect_selected);
                            slipLabels[i].setTextColor(getResources().getColor(R.color.theme1_color));
                        } else {
                            slipLabels[i].setBackgroundResource(R.drawable.ic_rect);
                            slipLabels[i].setTextColor(getResources().getColor(R.color.txt_color));
                        }
                    }
                }
                break;
            // Steps one label down, stopping at "1/64"; a label not found in beatNames stays as it
            // is.
            case R.id.iv_prevA:
                int currentIndex2 = beatNames.indexOf(slipTimeTextA.getText().toString());
                int nextIndex2 = currentIndex2 - 1;
                if (nextIndex2 >= 0) {
                    slipTimeTextA.setText(beatNames.get(nextIndex2));
                }
                for (int i = 0; i < 6; i++) {
                    if (slipActiveA) {
                        String sliptimeTextString = slipTimeTextA.getText().toString();
                        if (slipLabels[i].getText().toString().equals(sliptimeTextString)) {
                            slipLabels[i].setBackgroundResource(R.drawable.ic_rect_selected);
                            slipLabels[i].setTextColor(getResources().getColor(R.color.theme1_color));
                        } else {
                            slipLabels[i].setBackgroundResource(R.drawable.ic_rect);
                            slipLabels[i].setTextColor(getResources().getColor(R.color.txt_color));
                        }
                    }
                }
                break;
            // As for deck A, on labels 6 to 11 with deck B's colour.
            case R.id.iv_prevB:
                int currentIndex3 = beatNames.indexOf(slipTimeTextB.getText().toString());
                int nextIndex3 = currentIndex3 - 1;
                if (nextIndex3 >= 0) {
                    slipTimeTextB.setText(beatNames.get(nextIndex3));
                }
                for (int i = 6; i < 12; i++) {
                    if (slipActiveB) {
                        String sliptimeTextString = slipTimeTextB.getText().toString();
                        if (slipLabels[i].getText().toString().equals(sliptimeTextString)) {
                            slipLabels[i].setBackgroundResource(R.drawable.ic_rect_selected);
                            slipLabels[i].setTextColor(getResources().getColor(R.color.theme2_color));
                        } else {
                            slipLabels[i].setBackgroundResource(R.drawable.ic_rect);
                            slipLabels[i].setTextColor(getResources().getColor(R.color.txt_color));
                        }
                    }
                }
                break;
            // As for deck A's next step, on labels 6 to 11 with deck B's colour.
            case R.id.iv_nextB:
                int currentIndex4 = beatNames.indexOf(slipTimeTextB.getText().toString());
                int nextIndex4 = currentIndex4 + 1;
                if (nextIndex4 <= beatNames.size() - 1) {
                    slipTimeTextB.setText(beatNames.get(nextIndex4));
                }
                for (int i = 6; i < 12; i++) {
                    if (slipActiveB) {
                        String sliptimeTextString = slipTimeTextB.getText().toString();
                        if (slipLabels[i].getText().toString().equals(sliptimeTextString)) {
                            slipLabels[i].setBackgroundResource(R.drawable.ic_rect_selected);
                            slipLabels[i].setTextColor(getResources().getColor(R.color.theme2_color));
                        } else {
                            slipLabels[i].setBackgroundResource(R.drawable.ic_rect);
                            slipLabels[i].setTextColor(getResources().getColor(R.color.txt_color));
                        }
                    }
                }
                break;
            // Toggles deck A's slip loop; turning it on captures the current position as the
            // loop's centre.
            case R.id.ly_slip_continueA:
                if (slipActiveA) {
                    slipActiveA = false;
                    slipLoopButtonA.setBackgroundResource(R.drawable.ic_current_loop_bg);
                    StringConcat.setTextColorRes(this, R.color.txt_color, slipTimeTextA);
                    slipFlipA.setColorFilter(getResources().getColor(R.color.txt_color));
                    slipOutButtonA.setBackgroundResource(R.drawable.ic_rect);
                    slipOutButtonA.setTextColor(getResources().getColor(R.color.txt_color));
                } else {
                    slipStartA = players[0].getCurrentPosition();
                    slipActiveA = true;
                    slipLoopButtonA.setBackgroundResource(R.drawable.ic_current_loop_selected1);
                    StringConcat.setTextColorRes(this, R.color.white, slipTimeTextA);
                    slipFlipA.setColorFilter(getResources().getColor(R.color.white));
                    slipOutButtonA.setBackgroundResource(R.drawable.ic_rect_selected);
                    slipOutButtonA.setTextColor(getResources().getColor(R.color.theme1_color));
                }
                // While slip is on, the label matching the shown length is marked; while it is
                // off, all six are plain.
                for (int i = 0; i < 6; i++) {
                    if (!slipActiveA) {
                        slipLabels[i].setBackgroundResource(R.drawable.ic_rect);
                        slipLabels[i].setTextColor(getResources().getColor(R.color.txt_color));
                    } else {
                        String sliptimeTextString = slipTimeTextA.getText().toString();
                        if (slipLabels[i].getText().toString().equals(sliptimeTextString)) {
                            slipLabels[i].setBackgroundResource(R.drawable.ic_rect_selected);
                            slipLabels[i].setTextColor(getResources().getColor(R.color.theme1_color));
                        } else {
                            slipLabels[i].setBackgroundResource(R.drawable.ic_rect);
                            slipLabels[i].setTextColor(getResources().getColor(R.color.txt_color));
                        }
                    }
                }
                // Keeps jumping deck A back around the slip start while the slip loop is active.
                Runnable runnablesliptimeA = new Runnable() {
                    @Override
                    public void run() {
                        // The loop re-reads the shown label on every pass, so changing the length
                        // with the arrows, the in button or a label takes effect at once.
                        while (slipActiveA) {
                            int currentIndex = beatNames.indexOf(slipTimeTextA.getText().toString());
                            // Example: slipStartA 10000 ms and label "1" give 1000 ms; once the
                            // position reaches 11000 the deck jumps to 9000, so it cycles over
                            // 9000 to 11000 until slip turns off.
                            int slipPoint = slipDurations[currentIndex];
                            if (slipStartA + slipPoint <= players[0].getCurrentPosition()) {
                                players[0].seekTo(slipStartA - slipPoint);
                            }
                        }
                    }
                };
                // Its own thread, so it never holds up deck B's loop while slip mode stays on.
                new Thread(runnablesliptimeA).start();
                break;
            // Same toggle as deck A, on slot 1 and labels 6 to 11.
            case R.id.ly_slip_continueB:
                if (slipActiveB) {
                    slipActiveB = false;
                    slipLoopButtonB.setBackgroundResource(R.drawable.ic_current_loop_bg);
                    StringConcat.setTextColorRes(this, R.color.txt_color, slipTimeTextB);
                    slipFlipB.setColorFilter(getResources().getColor(R.color.txt_color));
                    slipOutButtonB.setBackgroundResource(R.drawable.ic_rect);
                    slipOutButtonB.setTextColor(getResources().getColor(R.color.txt_color));
                } else {
                    slipStartB = players[1].getCurrentPosition();
                    slipActiveB = true;
                    slipLoopButtonB.setBackgroundResource(R.drawable.ic_current_loop_selected2);
                    StringConcat.setTextColorRes(this, R.color.white, slipTimeTextB);
                    slipFlipB.setColorFilter(getResources().getColor(R.color.white));
                    slipOutButtonB.setBackgroundResource(R.drawable.ic_rect_selected);
                    slipOutButtonB.setTextColor(getResources().getColor(R.color.theme2_color));
                }
                for (int i = 6; i < 12; i++) {
                    if (!slipActiveB) {
                        slipLabels[i].setBackgroundResource(R.drawable.ic_rect);
                        slipLabels[i].setTextColor(getResources().getColor(R.color.txt_color));
                    } else {
                        String sliptimeTextString = slipTimeTextB.getText().toString();
                        if (slipLabels[i].getText().toString().equals(sliptimeTextString)) {
                            slipLabels[i].setBackgroundResource(R.drawable.ic_rect_selected);
                            slipLabels[i].setTextColor(getResources().getColor(R.color.theme2_color));
                        } else {
                            slipLabels[i].setBackgroundResource(R.drawable.ic_rect);
                            slipLabels[i].setTextColor(getResources().getColor(R.color.txt_color));
                        }
                    }
                }
                // Same loop as deck A's, around slipStartB on slot 1.
                Runnable runnablesliptimeB = new Runnable() {
                    @Override
                    public void run() {
                        while (slipActiveB) {
                            int currentIndex = beatNames.indexOf(slipTimeTextB.getText().toString());
                            int slipPoint = slipDurations[currentIndex];
                            if (slipStartB + slipPoint <= players[1].getCurrentPosition()) {
                                players[1].seekTo(slipStartB - slipPoint);
                            }
                        }
                    }
                };
                new Thread(runnablesliptimeB).start();
                break;
            // Acts only while slip is on: it shortens the length by one label, and from "1/64" it
            // turns slip off instead and returns, leaving the label as it is. Example: "1/8"
            // becomes "1/16".
            case R.id.tv_inA:
                if (slipActiveA) {
                    int currentIndex5 = beatNames.indexOf(slipTimeTextA.getText().toString());
                    int nextIndex5 = currentIndex5 - 1;
                    if (nextIndex5 >= 0) {
                        slipTimeTextA.setText(beatNames.get(nextIndex5));
                    } else {
                        slipActiveA = false;
                        slipLoopButtonA.setBackgroundResource(R.drawable.ic_current_loop_bg);
                        StringConcat.setTextColorRes(this, R.color.txt_color, slipTimeTextA);
                        slipFlipA.setColorFilter(getResources().getColor(R.color.txt_color));
                        for (int i = 0; i < 6; i++) {
                            slipLabels[i].setBackgroundResource(R.drawable.ic_rect);
                            slipLabels[i].setTextColor(getResources().getColor(R.color.txt_color));
                        }
                        slipOutButtonA.setBackgroundResource(R.drawable.ic_rect);
                        StringConcat.setTextColorRes(this, R.color.txt_color, slipOutButtonA);
                        return;
                    }
                    for (int i = 0; i < 6; i++) {
                        if (slipActiveA) {
                            String sliptimeTextString = slipTimeTextA.getText().toString();
                            if (slipLabels[i].getText().toString().equals(sliptimeTextString)) {
                                slipLabels[i].setBackgroundResource(R.drawable.ic_rect_selected);
                                slipLabels[i].setTextColor(getResources().getColor(R.color.theme1_color));
                            } else {
                                slipLabels[i].setBackgroundResource(R.drawable.ic_rect);
                                slipLabels[i].setTextColor(getResources().getColor(R.color.txt_color));
                            }
                        }
                    }
                }
                break;
            // Turns deck A's slip off; its loop thread sees the false flag and ends.
            case R.id.tv_outA:
                if (slipActiveA) {
                    slipActiveA = false;
                    slipLoopButtonA.setBackgroundResource(R.drawable.ic_current_loop_bg);
                    StringConcat.setTextColorRes(this, R.color.txt_color, slipTimeTextA);
                    slipFlipA.setColorFilter(getResources().getColor(R.color.txt_color));
                    for (int i = 0; i < 6; i++) {
                        slipLabels[i].setBackgroundResource(R.drawable.ic_rect);
                        slipLabels[i].setTextColor(getResources().getColor(R.color.txt_color));
                    }
                    slipOutButtonA.setBackgroundResource(R.drawable.ic_rect);
                    StringConcat.setTextColorRes(this, R.color.txt_color, slipOutButtonA);
                }
                break;
            // Same as deck A's in button, on deck B.
            case R.id.tv_inB:
                if (slipActiveB) {
                    int currentIndex5 = beatNames.indexOf(slipTimeTextB.getText().toString());
                    int nextIndex5 = currentIndex5 - 1;
                    if (nextIndex5 >= 0) {
                        slipTimeTextB.setText(beatNames.get(nextIndex5));
                    } else {
                        slipActiveB = false;
                        slipLoopButtonB.setBackgroundResource(R.drawable.ic_current_loop_bg);
                        StringConcat.setTextColorRes(this, R.color.txt_color, slipTimeTextB);
                        slipFlipB.setColorFilter(getResources().getColor(R.color.txt_color));
                        for (int i = 6; i < 12; i++) {
                            slipLabels[i].setBackgroundResource(R.drawable.ic_rect);
                            slipLabels[i].setTextColor(getResources().getColor(R.color.txt_color));
                        }
                        slipOutButtonB.setBackgroundResource(R.drawable.ic_rect);
                        StringConcat.setTextColorRes(this, R.color.txt_color, slipOutButtonB);
                        return;
                    }
                    for (int i = 6; i < 12; i++) {
                        if (slipActiveB) {
                            String sliptimeTextString = slipTimeTextB.getText().toString();
                            if (slipLabels[i].getText().toString().equals(sliptimeTextString)) {
                                slipLabels[i].setBackgroundResource(R.drawable.ic_rect_selected);
                                slipLabels[i].setTextColor(getResources().getColor(R.color.theme2_color));
                            } else {
                                slipLabels[i].setBackgroundResource(R.drawable.ic_rect);
                                slipLabels[i].setTextColor(getResources().getColor(R.color.txt_color));
                            }
                        }
                    }
                }
                break;
            // Same as deck A's out button, on deck B.
            case R.id.tv_outB:
                if (slipActiveB) {
                    slipActiveB = false;
                    slipLoopButtonB.setBackgroundResource(R.drawable.ic_current_loop_bg);
                    StringConcat.setTextColorRes(this, R.color.txt_color, slipTimeTextB);
                    slipFlipB.setColorFilter(getResources().getColor(R.color.txt_color));
                    for (int i = 6; i < 12; i++) {
                        slipLabels[i].setBackgroundResource(R.drawable.ic_rect);
                        slipLabels[i].setTextColor(getResources().getColor(R.color.txt_color));
                    }
                    slipOutButtonB.setBackgroundResource(R.drawable.ic_rect);
                    StringConcat.setTextColorRes(this, R.color.txt_color, slipOutButtonB);
                }
                break;
        }
        // A tap on one of deck A's six length labels: with slip off it turns slip on at that
        // length from the current position; with slip on at another length it switches the length
        // and keeps slipStartA; with slip on at the same length it turns slip off.
        for (int i = 0; i < 6; i++) {
            if (view.getId() == slipLabelIds[i]) {
                String slipTimevalue = slipLabels[i].getText().toString();
                if (!slipActiveA) {
                    slipTimeTextA.setText(slipTimevalue);
                    slipStartA = players[0].getCurrentPosition();
                    slipActiveA = true;
                    slipLoopButtonA.setBackgroundResource(R.drawable.ic_current_loop_selected1);
                    StringConcat.setTextColorRes(this, R.color.white, slipTimeTextA);
                    slipFlipA.setColorFilter(getResources().getColor(R.color.white));
                    slipOutButtonA.setBackgroundResource(R.drawable.ic_rect_selected);
                    slipOutButtonA.setTextColor(getResources().getColor(R.color.theme1_color));
                } else if (!StringConcat.textEquals(slipTimeTextA, slipTimevalue)) {
                    slipTimeTextA.setText(slipTimevalue);
                } else {
                    slipActiveA = false;
                    slipLoopButtonA.setBackgroundResource(R.drawable.ic_current_loop_bg);
                    StringConcat.setTextColorRes(this, R.color.txt_color, slipTimeTextA);
                    slipFlipA.setColorFilter(getResources().getColor(R.color.txt_color));
                    slipOutButtonA.setBackgroundResource(R.drawable.ic_rect);
                    slipOutButtonA.setTextColor(getResources().getColor(R.color.txt_color));
                }
                for (int j = 0; j < 6; j++) {
                    if (!slipActiveA) {
                        slipLabels[j].setBackgroundResource(R.drawable.ic_rect);
                        slipLabels[j].setTextColor(getResources().getColor(R.color.txt_color));
                    } else {
                        String sliptimeTextString = slipTimeTextA.getText().toString();
                        if (slipLabels[j].getText().toString().equals(sliptimeTextString)) {
                            slipLabels[j].setBackgroundResource(R.drawable.ic_rect_selected);
                            slipLabels[j].setTextColor(getResources().getColor(R.color.theme1_color));
                        } else {
                            slipLabels[j].setBackgroundResource(R.drawable.ic_rect);
                            slipLabels[j].setTextColor(getResources().getColor(R.color.txt_color));
                        }
                    }
                }
                // A Player0SeekRunnable thread starts on every label tap, including the tap that
                // turns slip off.
                new Thread(new Player0SeekRunnable(this)).start();
            }
        }
        // Same handling for deck B's labels 6 to 11, with a Player1SeekRunnable thread started on
        // each tap.
        for (int i2 = 6; i2 < 12; i2++) {
            if (view.getId() == slipLabelIds[i2]) {
                String slipTimevalue = slipLabels[i2].getText().toString();
                if (!slipActiveB) {
                    slipTimeTextB.setText(slipTimevalue);
                    slipStartB = players[1].getCurrentPosition();
                    slipActiveB = true;
                    slipLoopButtonB.setBackgroundResource(R.drawable.ic_current_loop_selected2);
                    StringConcat.setTextColorRes(this, R.color.white, slipTimeTextB);
                    slipFlipB.setColorFilter(getResources().getColor(R.color.white));
                    slipOutButtonB.setBackgroundResource(R.drawable.ic_rect_selected);
                    slipOutButtonB.setTextColor(getResources().getColor(R.color.theme2_color));
                } else if (!StringConcat.textEquals(slipTimeTextB, slipTimevalue)) {
                    slipTimeTextB.setText(slipTimevalue);
                } else {
                    slipActiveB = false;
                    slipLoopButtonB.setBackgroundResource(R.drawable.ic_current_loop_bg);
                    StringConcat.setTextColorRes(this, R.color.txt_color, slipTimeTextB);
                    slipFlipB.setColorFilter(getResources().getColor(R.color.txt_color));
                    slipOutButtonB.setBackgroundResource(R.drawable.ic_rect);
                    slipOutButtonB.setTextColor(getResources().getColor(R.color.txt_color));
                }
                for (int j2 = 6; j2 < 12; j2++) {
                    if (!slipActiveB) {
                        slipLabels[j2].setBackgroundResource(R.drawable.ic_rect);
                        slipLabels[j2].setTextColor(getResources().getColor(R.color.txt_color));
                    } else {
                        String sliptimeTextString = slipTimeTextB.getText().toString();
                        if (slipLabels[j2].getText().toString().equals(sliptimeTextString)) {
                            slipLabels[j2].setBackgroundResource(R.drawable.ic_rect_selected);
                            slipLabels[j2].setTextColor(getResources().getColor(R.color.theme2_color));
                        } else {
                            slipLabels[j2].setBackgroundResource(R.drawable.ic_rect);
                            slipLabels[j2].setTextColor(getResources().getColor(R.color.txt_color));
                        }
                    }
                }
                new Thread(new Player1SeekRunnable(this)).start();
            }
        }
    }

    /**
     * Handles cue pads and close icons for both decks by matching the view id against the id
     * arrays; indexes 0 to 7 act on deck A and 8 to 15 on deck B.
     */
    public void breakPointClick(View view) {


        for (int i = 0; i < 8; i++) {
            if (view.getId() == breakPointLayoutIds[i]) {
                // A pad reacts only while its deck is playing and its clear mode is off.
                if (players[0] != null && players[0].isPlaying() && clearModeA == false) {
                    // An unset pad stores the position as millisecond text and shows it formatted;
                    // a set pad jumps there. Example: a tap at 83500 ms stores "83500", and a
                    // later tap seeks to 83500.
                    if (StringConcat.textEquals(breakPointTimes[i], "")) {
                        breakPointLayouts[i].setBackgroundResource(R.drawable.ic_rect_selected);
                        StringConcat.setTextColorRes(this, R.color.theme1_color, breakPointLabels[i]);
                        breakPointTimes[i].setText(String.valueOf(players[0].getCurrentPosition()));
                        breakPointDisplays[i].setText(FlowUtils.formatDuration(players[0].getCurrentPosition()));

                    } else {
                        players[0].seekTo(Integer.parseInt(breakPointTimes[i].getText().toString()));
                    }
                }
            }
        }

        for (int i = 8; i < 16; i++) {
            if (view.getId() == breakPointLayoutIds[i]) {
                // Same rule for deck B's pads, on slot 1.
                if (players[1] != null && players[1].isPlaying() && clearModeB == false) {
                    if (StringConcat.textEquals(breakPointTimes[i], "")) {
                        breakPointLayouts[i].setBackgroundResource(R.drawable.ic_rect_selected);
                        StringConcat.setTextColorRes(this, R.color.theme2_color, breakPointLabels[i]);
                        breakPointTimes[i].setText(String.valueOf(players[1].getCurrentPosition()));
                        breakPointDisplays[i].setText(FlowUtils.formatDuration(players[1].getCurrentPosition()));
                    } else {

                        players[1].seekTo(Integer.parseInt(breakPointTimes[i].getText().toString()));
                    }
                }
            }
        }

        for (int i = 0; i < 8; i++) {
            // Clears one cue: hides its close icon, empties its time and display and restores the
            // plain look, so the pad can be set again.
            if (view.getId() == closeLoopIconIds[i]) {
                closeLoopIcons[i].setVisibility(View.GONE);
                breakPointLabels[i].setVisibility(View.VISIBLE);
                breakPointDisplays[i].setVisibility(View.VISIBLE);
                breakPointTimes[i].setText("");
                breakPointDisplays[i].setText("");
                StringConcat.setTextColorRes(this, R.color.txt_color, breakPointLabels[i]);
                breakPointLayouts[i].setBackgroundResource(R.drawable.ic_rect);
                // Example: with three cues set, clear mode shows three close icons; once all three
                // are closed none shows, the count reaches 8 and clear mode ends.
                clearedCountA = 0;
                for (int j = 0; j < 8; j++) {
                    if (closeLoopIcons[j].getVisibility() == View.GONE) {
                        clearedCountA++;
                    }
                }
                if (clearedCountA == 8) {
                    clearedCountA = 0;
                    clearModeA = false;
                    clearButtonA.setImageResource(R.drawable.ic_clear);
                }
            }
        }

        for (int i = 8; i < 16; i++) {
            // Same clearing for deck B's pads and clear mode.
            if (view.getId() == closeLoopIconIds[i]) {
                closeLoopIcons[i].setVisibility(View.GONE);
                breakPointLabels[i].setVisibility(View.VISIBLE);
                breakPointDisplays[i].setVisibility(View.VISIBLE);
                breakPointTimes[i].setText("");
                breakPointDisplays[i].setText("");
                StringConcat.setTextColorRes(this, R.color.txt_color, breakPointLabels[i]);
                breakPointLayouts[i].setBackgroundResource(R.drawable.ic_rect);
                clearedCountB = 0;
                for (int j = 8; j < 16; j++) {
                    if (closeLoopIcons[j].getVisibility() == View.GONE) {
                        clearedCountB++;
                    }
                }
                if (clearedCountB == 8) {
                    clearedCountB = 0;
                    clearModeB = false;
                    clearButtonB.setImageResource(R.drawable.ic_clear);
                }
            }
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Counter for the deck B equalizer reset below.
        int i = 0;
        // Effect pads and fixed buttons act once per gesture, on ACTION_DOWN; the disks are
        // handled further down for every action.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

            // A playing effect is paused and rewound to 0, so the next touch plays it from the
            // start; a silent one starts.
            for (int i2 = 0; i2 < 12; i2++) {
                if (view.getId() == soundIconIds[i2]) {
                    if (this.soundPlayers[i2].isPlaying()) {
                        if (this.soundPlayers[i2].isPlaying()) {
                            this.soundPlayers[i2].pause();
                            this.soundPlayers[i2].seekTo(0);
                        }
                    } else if (!this.soundPlayers[i2].isPlaying()) {
                        this.soundPlayers[i2].start();
                    }
                }
            }
            switch (view.getId()) {

                case R.id.iv_add_musicA_rkappzia:
                    // The result arrives after this handler returns, so deckIndex set just after
                    // the launch is in place when onActivityResult runs. The deck counts as loaded
                    // even if no track comes back, and its play button then toggles the bundled
                    // beat.
                    if (!PermissionAdHelper.hasDeniedPermissions(this, requiredPermissions())) {
                        startActivityForResult(new Intent(this, LibraryActivity.class), 1);
                        deckIndex = 0;
                        isDeckALoaded = true;
                    } else {
                        // With any permission denied, the request goes out and the library stays
                        // closed.
                        PermissionAdHelper.requestPermissions(this, permissionRequester, null);
                    }
                    break;
                case R.id.iv_add_musicB_rkappzia:
                    if (!PermissionAdHelper.hasDeniedPermissions(this, requiredPermissions())) {
                        Intent intent = new Intent(this, LibraryActivity.class);
                        startActivityForResult(intent, 1);
                        deckIndex = 1;
                        isDeckBLoaded = true;
                    } else {
                        PermissionAdHelper.requestPermissions(this, permissionRequester, null);
                    }
                    break;

                // Opening a tab shows its panel in place of the disks and marks only its own icon;
                // touching it again brings the disks back.
                case R.id.iv_cues_sound:
                    if (cuesPanel.getVisibility() != View.VISIBLE) {
                        equalizerButton.setImageResource(R.drawable.ic_equilizer);
                        cuesButton.setImageResource(R.drawable.ic_cues_selected);
                        loopButton.setImageResource(R.drawable.ic_loop);
                        otherSoundButton.setImageResource(R.drawable.ic_other_sound);
                        diskContainer.setVisibility(View.GONE);
                        equalizerPanel.setVisibility(View.GONE);
                        cuesPanel.setVisibility(View.VISIBLE);
                        loopPanel.setVisibility(View.GONE);

                    } else {
                        cuesButton.setImageResource(R.drawable.ic_cues);
                        diskContainer.setVisibility(View.VISIBLE);
                        equalizerPanel.setVisibility(View.GONE);
                        cuesPanel.setVisibility(View.GONE);
                        loopPanel.setVisibility(View.GONE);
                    }
                    otherSoundPanel.setVisibility(View.GONE);
                    break;

                // Same show-or-return behaviour for the equalizer panel.
                case R.id.iv_equalizer:
                    if (equalizerPanel.getVisibility() != View.VISIBLE) {
                        equalizerButton.setImageResource(R.drawable.ic_equilizer_selected);
                        cuesButton.setImageResource(R.drawable.ic_cues);
                        loopButton.setImageResource(R.drawable.ic_loop);
                        otherSoundButton.setImageResource(R.drawable.ic_other_sound);
                        diskContainer.setVisibility(View.GONE);
                        equalizerPanel.setVisibility(View.VISIBLE);
                        cuesPanel.setVisibility(View.GONE);
                        loopPanel.setVisibility(View.GONE);

                    } else {
                        equalizerButton.setImageResource(R.drawable.ic_equilizer);
                        diskContainer.setVisibility(View.VISIBLE);
                        equalizerPanel.setVisibility(View.GONE);
                        cuesPanel.setVisibility(View.GONE);
                        loopPanel.setVisibility(View.GONE);
                    }
                    otherSoundPanel.setVisibility(View.GONE);
                    break;


                // Same show-or-return behaviour for the loop panel.
                case R.id.iv_loop_sound:
                    if (loopPanel.getVisibility() != View.VISIBLE) {
                        equalizerButton.setImageResource(R.drawable.ic_equilizer);
                        cuesButton.setImageResource(R.drawable.ic_cues);
                        loopButton.setImageResource(R.drawable.ic_loop_selected);
                        otherSoundButton.setImageResource(R.drawable.ic_other_sound);
                        diskContainer.setVisibility(View.GONE);
                        equalizerPanel.setVisibility(View.GONE);
                        cuesPanel.setVisibility(View.GONE);
                        loopPanel.setVisibility(View.VISIBLE);

                    } else {
                        loopButton.setImageResource(R.drawable.ic_loop);
                        diskContainer.setVisibility(View.VISIBLE);
                        equalizerPanel.setVisibility(View.GONE);
                        cuesPanel.setVisibility(View.GONE);
                        loopPanel.setVisibility(View.GONE);
                    }
                    otherSoundPanel.setVisibility(View.GONE);
                    break;

                // Same show-or-return behaviour for the effect panel.
                case R.id.iv_other_sound:
                    if (otherSoundPanel.getVisibility() != View.VISIBLE) {
                        equalizerButton.setImageResource(R.drawable.ic_equilizer);
                        cuesButton.setImageResource(R.drawable.ic_cues);
                        loopButton.setImageResource(R.drawable.ic_loop);
                        otherSoundButton.setImageResource(R.drawable.ic_other_sound_select);
                        diskContainer.setVisibility(View.GONE);
                        equalizerPanel.setVisibility(View.GONE);
                        cuesPanel.setVisibility(View.GONE);
                        loopPanel.setVisibility(View.GONE);
                        otherSoundPanel.setVisibility(View.VISIBLE);

                    } else {
                        otherSoundButton.setImageResource(R.drawable.ic_other_sound);
                        diskContainer.setVisibility(View.VISIBLE);
                        equalizerPanel.setVisibility(View.GONE);
                        cuesPanel.setVisibility(View.GONE);
                        loopPanel.setVisibility(View.GONE);
                        otherSoundPanel.setVisibility(View.GONE);
                    }
                    break;
                // Before deck A is loaded, its play control opens the library for it instead,
                // under the same permission check as the add button.
                case R.id.iv_play_musicA_rkappzia:
                    if (isDeckALoaded) {
                        togglePlayback(R.id.iv_play_musicA_rkappzia, 0);
                    } else if (!PermissionAdHelper.hasDeniedPermissions(this, requiredPermissions())) {
                        startActivityForResult(new Intent(this, LibraryActivity.class), 1);
                        deckIndex = 0;
                        isDeckALoaded = true;
                    } else {
                        PermissionAdHelper.requestPermissions(this, permissionRequester, null);
                    }
                    break;
                case R.id.iv_play_musicB_rkappzia:
                    if (isDeckBLoaded) {
                        togglePlayback(R.id.iv_play_musicB_rkappzia, 1);
                    } else if (!PermissionAdHelper.hasDeniedPermissions(this, requiredPermissions())) {
                        Intent intent = new Intent(this, LibraryActivity.class);
                        startActivityForResult(intent, 1);
                        deckIndex = 1;
                        isDeckBLoaded = true;
                    } else {
                        PermissionAdHelper.requestPermissions(this, permissionRequester, null);
                    }
                    break;

                // Bands 0 and 4 go to +300 mB and the others to 0; each bar is then set from the
                // level the effect reports plus 1500, so 1800 or 1500. With bandCountA 0 nothing
                // changes, and with fewer than five bands only the existing ones are set.
                case R.id.iv_reset_volumeA_rkappzia:
                    for (int i6 = 0; i6 < this.bandCountA; i6++) {
                        if (i6 == 0 || i6 == 4) {
                            this.equalizerA.setBandLevel((short) i6, (short) 300);
                            this.bandSeekBarsA[i6].setProgressAndThumb(this.equalizerA.getBandLevel((short) i6) + 1500);
                        } else {
                            this.equalizerA.setBandLevel((short) i6, (short) 0);
                            this.bandSeekBarsA[i6].setProgressAndThumb(this.equalizerA.getBandLevel((short) i6) + 1500);

                        }
                    }
                    break;

                // Same reset for deck B.
                case R.id.iv_reset_volumeB_rkappzia:
                    while (i < this.bandCountB) {
                        if (i == 0 || i == 4) {
                            this.equalizerB.setBandLevel((short) i, (short) 300);
                            this.bandSeekBarsB[i].setProgressAndThumb(this.equalizerB.getBandLevel((short) i) + 1500);
                        } else {
                            this.equalizerB.setBandLevel((short) i, (short) 0);
                            this.bandSeekBarsB[i].setProgressAndThumb(this.equalizerB.getBandLevel((short) i) + 1500);

                        }
                        i++;
                    }

                    break;

                // Same start and stop rules as recordButton's listener, with recordingButton's
                // icon.
                case R.id.iv_recording_rkappzia:
                    if ((players[0] == null || !players[0].isPlaying()) && (players[1] == null || !players[1].isPlaying()) && !isRecording) {
                        Toast.makeText(this, "Start Playing a Song", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // If recording is in progress
                    if (isRecording) {
                        stopRecording();
                    } else {
                        try {
                            // Creating a folder in the specified directory
                            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString()
                                    + File.separator + getResources().getString(R.string.app_name) + getResources().getString(R.string.app_name1));
                            if (!folder.exists()) {
                                folder.mkdir();
                            }

                            // Output file in the folder, named after the app and the current time
                            String folderPath = folder.getPath();
                            File audioFile = new File(folderPath, getResources().getString(R.string.app_name) + " " + new SimpleDateFormat("yyyy_MM_dd hh_mm_ss").format(new Date()) + ".mp3");

                            // Initializing the MediaRecorder class
                            recorder = new MediaRecorder();
                            recorder.reset();
                            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                            recorder.setOutputFile(audioFile.getAbsolutePath());

                            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                            recorder.setAudioEncodingBitRate(128000);
                            recorder.setAudioChannels(2);
                            recorder.setAudioSamplingRate(44100);

                            recorder.prepare();
                            recorder.start();

                            Toast.makeText(this, "Recording Started", Toast.LENGTH_LONG).show();

                            recordTimer = new BiteCountdownTimer(this, Long.MAX_VALUE, 1000L);
                            recordTimer.start();

                            // Setting recording status to true
                            isRecording = true;

                            // Updating the UI when recording starts
                            recordingButton.setImageResource(R.drawable.ic_recording_started);
                            durationText.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            recorder.release();
                            Toast.makeText(this, R.string.message_discarded_recording, Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
            }
        }


        // The centre is half the view's size, taken with integer division. The angle is atan2(dx,
        // cy - y) in degrees: 0 straight above the centre, 90 to the right, -90 to the left and
        // ±180 below, growing clockwise.
        if (view.getId() == R.id.rl_diskA) {
            float diskA_centerX = diskLayoutA.getWidth() / 2;
            float diskA_centerY = diskLayoutA.getHeight() / 2;
            float rotateX = motionEvent.getX();
            float rotateY = motionEvent.getY();

            switch (motionEvent.getAction()) {
                // Finger down sets deck A to 5.75 times speed and pitch, pauses it and stops the
                // disk's spin, so the drag that follows plays the track fast.
                case MotionEvent.ACTION_DOWN:
                    try {
                        applySpeedA(5.75f);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (players[0].isPlaying()) {
                        players[0].pause();
                    }
                    diskLayoutA.clearAnimation();

                    // Calculate the angle of the touch event
                    touchAngle = Math.toDegrees(Math.atan2(rotateX - diskA_centerX, diskA_centerY - rotateY));
                    break;
                // Release always starts deck A, even one that was paused before the touch, then
                // restores speedA and moves the seek bar to the current position.
                case MotionEvent.ACTION_UP:
                    touchAngle = 0.0;
                    lastAngle = 0.0;

                    diskLayoutA.startAnimation(spinAnimA);
                    playButtonA.setImageResource(R.drawable.mic_pause);

                    vuMeterA.resume(true);
                    // The handle spin starts here only when the deck isn't playing yet, which is
                    // the case after a tap with no move, since a drag already started the player.
                    if (!players[0].isPlaying()) {
                        startSpinAnimation(handleA);
                    }

                    isDeckALoaded = true;
                    players[0].start();

                    startOrUpdateService();

                    try {
                        applySpeedA(speedA);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    diskSeekBarA.setProgress(players[0].getCurrentPosition());
                    break;

                // Each move starts deck A, which does nothing once it plays, and passes the angle
                // step to rotateDisk, where forward means the angle grew. Example: 30 then 45
                // degrees is forward; crossing the bottom from 179 to -179 degrees reads as
                // backward.
                case MotionEvent.ACTION_MOVE:
                    lastAngle = touchAngle;
                    touchAngle = Math.toDegrees(Math.atan2(rotateX - diskA_centerX, diskA_centerY - rotateY));

                    activeDeck = 0;
                    players[0].start();

                    rotateDisk(lastAngle, touchAngle, false, lastAngle < touchAngle);
                    break;
            }
        }

        // Same scratch handling for disk B on slot 1, with deck B's animation, meter and speed.
        if (view.getId() == R.id.rl_diskB) {
            float diskB_centerX = diskLayoutB.getWidth() / 2;
            float diskB_centerY = diskLayoutB.getHeight() / 2;
            float rotateX = motionEvent.getX();
            float rotateY = motionEvent.getY();

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    try {
                        applySpeedB(5.75f);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (players[1].isPlaying()) {
                        players[1].pause();
                    }
                    diskLayoutB.clearAnimation();
                    touchAngle = Math.toDegrees(Math.atan2(rotateX - diskB_centerX, diskB_centerY - rotateY));
                    break;

                case MotionEvent.ACTION_UP:
                    touchAngle = 0.0;
                    lastAngle = 0.0;
                    diskLayoutB.startAnimation(spinAnimB);
                    playButtonB.setImageResource(R.drawable.mic_pause);
                    vuMeterB.resume(true);
                    if (!players[1].isPlaying()) {
                        startSpinAnimation(handleB);
                    }
                    isDeckBLoaded = true;
                    players[1].start();

                    startOrUpdateService();

                    try {
                        applySpeedB(speedB);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    diskSeekBarB.setProgress(players[1].getCurrentPosition());
                    break;

                case MotionEvent.ACTION_MOVE:
                    lastAngle = touchAngle;
                    touchAngle = Math.toDegrees(Math.atan2(rotateX - diskB_centerX, diskB_centerY - rotateY));
                    activeDeck = 1;
                    players[1].start();
                    rotateDisk(lastAngle, touchAngle, true, lastAngle < touchAngle);
                    break;
            }
        }

        // Returning true for every event keeps the MOVE and UP events of a gesture coming to this
        // view.
        return true;
    }

    /**
     * Pauses or starts the deck given by deckIndex and keeps its button icon, meter, handle and
     * disk animation and the service in step; the parameter deckIndex hides the static field of
     * the same name.
     */
    public final void togglePlayback(int buttonId, int deckIndex) {
        ImageView button = findViewById(buttonId);

        // Pausing clears the handle animation and cancels the disk's spin; starting restores both
        // along with the meter.
        if (players[deckIndex].isPlaying()) {
            players[deckIndex].pause();
            button.setImageResource(R.drawable.mic_play);
            startOrUpdateService();
            if (deckIndex == 0) {
                vuMeterA.mState = 0;
                handleA.setAnimation(null);
                spinAnimA.cancel();
            } else if (deckIndex == 1) {
                vuMeterB.mState = 0;
                handleB.setAnimation(null);
                spinAnimB.cancel();
            }
        } else {
            players[deckIndex].start();
            button.setImageResource(R.drawable.mic_pause);
            startOrUpdateService();
            if (deckIndex == 0) {
                vuMeterA.resume(true);
                startSpinAnimation(handleA);
                diskLayoutA.startAnimation(spinAnimA);
            } else if (deckIndex == 1) {
                vuMeterB.resume(true);
                startSpinAnimation(handleB);
                diskLayoutB.startAnimation(spinAnimB);
            }
        }
    }


    /**
     * Sets deck A's speed and pitch to the same factor, so pitch follows speed: 1.5 plays half
     * again as fast and higher. Below API 23, where PlaybackParams doesn't exist, it returns false
     * and changes nothing. setPlaybackParams can throw IllegalStateException for a player in the
     * wrong state, which the disk handlers catch.
     */
    public final boolean applySpeedA(float speed) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        PlaybackParams playbackParams = players[0].getPlaybackParams();
        playbackParams.setSpeed(speed);
        playbackParams.setPitch(speed);
        players[0].setPlaybackParams(playbackParams);
        // The deck's play button shows the pause icon after every speed change.
        playButtonA.setImageResource(R.drawable.mic_pause);
        return true;
    }

    /**
     * Same as applySpeedA, for slot 1 and deck B's play button.
     */
    public final boolean applySpeedB(float speed) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        PlaybackParams playbackParams = players[1].getPlaybackParams();
        playbackParams.setSpeed(speed);
        playbackParams.setPitch(speed);
        players[1].setPlaybackParams(playbackParams);
        playButtonB.setImageResource(R.drawable.mic_pause);
        return true;
    }

    /**
     * Precondition: a recording is running, so recordTimer and recorder are set; every caller
     * checks isRecording first. State is reset before recorder.stop, so a failing stop still
     * leaves the screen out of recording; stop throws when no usable audio was captured, which
     * shows the discarded message. The finally block releases the recorder and restores both
     * record icons whatever happened.
     */
    public final void stopRecording() {
        recordTimer.cancel();

        recordSeconds = -1;
        recordMinutes = 0;
        durationText.setText(R.string.label_default_duration);
        isRecording = false;

        try {
            recorder.stop();
            Toast.makeText(this, R.string.message_recording_saved, Toast.LENGTH_LONG).show();
            PermissionAdHelper.showDelayedAd(this);
        } catch (Exception e) {
            Toast.makeText(this, R.string.message_discarded_recording, Toast.LENGTH_LONG).show();
        } finally {
            recorder.release();
            recordButton.setImageResource(R.drawable.ic_recording_stopped);
            recordingButton.setImageResource(R.drawable.ic_recording_stopped);
            durationText.setVisibility(View.GONE);
        }
    }


}
