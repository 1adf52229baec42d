/*
 * Runs a two-deck mixer: each deck gets a song through LibraryActivity, plays it looping through a
 * MediaPlayer held in the static players array, and is mixed by applyVolumes from two volume bars
 * and a crossfader. A main-thread tick moves each position bar to its player every 500 ms, while
 * dragging a bar seeks. Turning a loop on stores the deck's position and starts a
 * LeftPlayerSeekLoop or RightPlayerSeekLoop thread given this activity. Microphone recording runs
 * a MediaRecorder and a clock timer between startRecording and stopRecording. onPause and onResume
 * keep each deck's play state, and onDestroy ends loops, recording and the tick before releasing
 * both players.
 */
package dj.mixer.musicplayer.virtualdj.Activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.search.LeftPlayerSeekLoop;
import app.search.MixerClockTimer;
import app.search.RightPlayerSeekLoop;

import dj.mixer.musicplayer.virtualdj.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Two decks from the library, each with play/pause, a position bar, a volume and a loop, a
 * crossfader between them, and microphone recording into the folder My Mixes lists.
 */
public class MixerActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    // [0] is the left deck and [1] the right one. A released deck is nulled, which ends its loop.
    public static MediaPlayer[] players = new MediaPlayer[2];
    // Per deck: playing when the screen was left, restarted and cleared on return.
    public static boolean[] wasPlaying = new boolean[2];

    /**
     * Volatile so a change made on the main thread is visible to the loop threads, which receive
     * this activity.
     */
    public volatile boolean leftSeeking, rightSeeking;
    // Loop lengths; the deck labels always show one of loopLabels, and loopLengths holds its ms.
    public TextView leftLoopLabel, rightLoopLabel;
    /**
     * Parallel to loopLengths: both hold 14 entries, so a label's index selects the milliseconds
     * at the same index, e.g. "1/4" maps to 250 and "1" to 1000.
     */
    public ArrayList<String> loopLabels = new ArrayList<>(Arrays.asList("1/64", "1/32", "1/16", "1/8", "1/4", "1/2", "1", "2", "4", "8", "16", "32", "64", "128"));
    public int[] loopLengths = {15, 30, 60, 125, 250, 500, 1000, 1500, 2000, 3000, 6000, 12000, 24000, 48000};
    /**
     * Deck position in ms stored by setLoop when a loop is turned on; 0 when the deck has no
     * player.
     */
    public int leftLoopPosition, rightLoopPosition;

    /**
     * seconds and minutes are reset to 0 by stopRecording; recording is true only between a
     * successful startRecording and the next stopRecording.
     */
    public int seconds, minutes;
    public TextView timerText;
    public MediaRecorder recorder;
    public CountDownTimer clock;
    public boolean recording;
    public ImageView recordButton;

    /**
     * Deck (0 left, 1 right) that asked LibraryActivity for a song; both decks use request code 1,
     * so onActivityResult reads this to know which deck to load.
     */
    public int pickingDeck;
    public final TextView[] songTitles = new TextView[2];
    public final ImageView[] playButtons = new ImageView[2];
    public final SeekBar[] positionBars = new SeekBar[2];
    public final View[] loopButtons = new View[2];
    /**
     * Per-deck background shown while that deck's loop is on; off uses one shared background.
     */
    public final int[] loopOnIds = {R.drawable.ic_current_loop_selected1, R.drawable.ic_current_loop_selected2};
    public SeekBar volumeA, volumeB, crossfader;

    /**
     * Bound to the main looper, so positionTick runs on the UI thread, where the bars may be
     * changed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Moves each deck's position bar to its player twice a second until onDestroy removes it.
    public final Runnable positionTick = new Runnable() {
        @Override
        public void run() {
            // getPlayerPosition gives 0 for an empty deck, so a bar without a song stays at the
            // start.
            for (int i = 0; i < 2; i++) {
                positionBars[i].setProgress(getPlayerPosition(players[i]));
            }
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Full screen and kept awake while mixing; the hardware volume keys adjust the music
        // stream.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_mixer);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        leftLoopLabel = findViewById(R.id.tv_current_sliptimeA);
        rightLoopLabel = findViewById(R.id.tv_current_sliptimeB);
        timerText = findViewById(R.id.tv_duration);
        recordButton = findViewById(R.id.iv_recording_rkappzia);
        songTitles[0] = findViewById(R.id.tv_musicA);
        songTitles[1] = findViewById(R.id.tv_musicB);
        playButtons[0] = findViewById(R.id.iv_play_musicA_rkappzia);
        playButtons[1] = findViewById(R.id.iv_play_musicB_rkappzia);
        positionBars[0] = findViewById(R.id.sb_diskA);
        positionBars[1] = findViewById(R.id.sb_diskB_rkappzia);
        loopButtons[0] = findViewById(R.id.ly_slip_continueA);
        loopButtons[1] = findViewById(R.id.ly_slip_continueB);
        volumeA = findViewById(R.id.vs_volumeA);
        volumeB = findViewById(R.id.vs_volumeB);
        crossfader = findViewById(R.id.sb_both_disk_volume);

        // Each volume and the crossfader run 0..100; volumes start at 85 and the crossfader at the
        // middle, so each loaded deck plays at 0.5 × 0.85 = 0.425.
        volumeA.setMax(100);
        volumeB.setMax(100);
        volumeA.setProgress(85);
        volumeB.setProgress(85);
        crossfader.setMax(100);
        crossfader.setProgress(50);

        // One listener serves all five bars; onProgressChanged tells them apart by identity.
        for (SeekBar seekBar : new SeekBar[]{positionBars[0], positionBars[1], volumeA, volumeB, crossfader}) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        for (int id : new int[]{R.id.iv_add_musicA_rkappzia, R.id.iv_add_musicB_rkappzia, R.id.iv_play_musicA_rkappzia,
                R.id.iv_play_musicB_rkappzia, R.id.ly_slip_continueA, R.id.ly_slip_continueB, R.id.iv_prevA, R.id.iv_nextA,
                R.id.iv_prevB, R.id.iv_nextB, R.id.iv_recording_rkappzia, R.id.iv_mixes_list_rkappzia}) {
            findViewById(id).setOnClickListener(this);
        }
        // Starts the repeating tick; onDestroy removes it.
        handler.post(positionTick);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_musicA_rkappzia:
            case R.id.iv_add_musicB_rkappzia:
                // The left add button maps to deck 0, the right one to 1.
                pickingDeck = view.getId() == R.id.iv_add_musicA_rkappzia ? 0 : 1;
                startActivityForResult(new Intent(this, LibraryActivity.class), 1);
                break;
            case R.id.iv_play_musicA_rkappzia:
            case R.id.iv_play_musicB_rkappzia:
                togglePlayback(view.getId() == R.id.iv_play_musicA_rkappzia ? 0 : 1);
                break;
            case R.id.ly_slip_continueA:
                // Acts as a toggle: true is passed only when the loop is off and the deck has a
                // song, so a second tap turns it off, and on an empty deck a tap only shows the
                // off background.
                setLoop(0, !leftSeeking && players[0] != null);
                break;
            case R.id.ly_slip_continueB:
                setLoop(1, !rightSeeking && players[1] != null);
                break;
            case R.id.iv_prevA:
            case R.id.iv_nextA:
                // Previous steps one entry down the length list, next one entry up.
                stepLoopLabel(leftLoopLabel, view.getId() == R.id.iv_prevA ? -1 : 1);
                break;
            case R.id.iv_prevB:
            case R.id.iv_nextB:
                stepLoopLabel(rightLoopLabel, view.getId() == R.id.iv_prevB ? -1 : 1);
                break;
            case R.id.iv_recording_rkappzia:
                if (recording) {
                    stopRecording();
                } else {
                    startRecording();
                }
                break;
            case R.id.iv_mixes_list_rkappzia:
                // Recording is stopped before the mixes list opens, so the current file is closed
                // first.
                if (recording) {
                    stopRecording();
                }
                startActivity(new Intent(this, MyMixesActivity.class).putExtra("TAG", "MusicMixerActivity"));
                break;
        }
    }

    // Loads the picked song into the deck that asked for it, looping, keeping the old play state.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent means nothing was picked, and the deck is left as it was.
        if (data == null) {
            return;
        }
        int deck = pickingDeck;
        // The old play state is read before release so the new song continues the same way: a
        // playing deck keeps playing, a paused or empty one stays paused.
        boolean wasPlaying = players[deck] != null && players[deck].isPlaying();
        // The loop flag is cleared and its button reset before the old player is released.
        setLoop(deck, false);
        releasePlayer(deck);

        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(data.getStringExtra("selected_music_path"));
            player.prepare();
        } catch (IOException | RuntimeException e) {
            player.release();
            playButtons[deck].setImageResource(R.drawable.mic_play);
            songTitles[deck].setText(deck == 0 ? R.string.mixer_deck_a : R.string.mixer_deck_b);
            Toast.makeText(this, R.string.mixer_cannot_play, Toast.LENGTH_SHORT).show();
            return;
        }
        // Looping, so a deck repeats its song until paused or replaced.
        player.setLooping(true);
        players[deck] = player;
        // The bar's max is the duration in ms, so bar progress and player position share units for
        // positionTick and seeking.
        positionBars[deck].setMax(player.getDuration());
        songTitles[deck].setText(data.getStringExtra("selected_music_name"));
        // The new player starts at the current mix levels rather than at full volume.
        applyVolumes();
        if (wasPlaying) {
            player.start();
        }
    }

    public final void togglePlayback(int deck) {
        if (players[deck] == null) {
            return;
        }
        // The icon shows what the next tap will do: play while paused, pause while playing.
        if (players[deck].isPlaying()) {
            players[deck].pause();
            playButtons[deck].setImageResource(R.drawable.mic_play);
        } else {
            players[deck].start();
            playButtons[deck].setImageResource(R.drawable.mic_pause);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Volume and crossfader changes reapply both decks' levels on any change, including the
        // setProgress calls in onCreate, when no player is loaded yet.
        if (seekBar == volumeA || seekBar == volumeB || seekBar == crossfader) {
            applyVolumes();
        } else if (fromUser) {
            // Any bar that is not a volume bar is a position bar; anything other than the left one
            // counts as the right deck.
            int deck = seekBar == positionBars[0] ? 0 : 1;
            if (players[deck] != null) {
                players[deck].seekTo(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    // Crossfade as in the beat maker: deck A gets (1 - x) of its volume and deck B x of its own.
    public final void applyVolumes() {
        // Example: crossfader 25, volumeA 80, volumeB 60 give x = 0.25, A = 0.75 × 0.8 = 0.6 and B
        // = 0.25 × 0.6 = 0.15; both channels of a deck get the same level.
        float x = crossfader.getProgress() / 100.0f;
        float[] levels = {(1.0f - x) * volumeA.getProgress() / 100.0f, x * volumeB.getProgress() / 100.0f};
        for (int i = 0; i < 2; i++) {
            if (players[i] != null) {
                players[i].setVolume(levels[i], levels[i]);
            }
        }
    }

    // On: the loop is anchored at the current position and polled on its own thread. Off: the
    // poller's flag clears and it ends.
    public final void setLoop(int deck, boolean on) {
        // The background changes even when the deck has no player.
        loopButtons[deck].setBackgroundResource(on ? loopOnIds[deck] : R.drawable.ic_current_loop_bg);
        if (deck == 0) {
            // The flag is cleared first, so turning off never leaves it set.
            leftSeeking = false;
            if (on) {
                // The anchor is stored before the flag is set and the thread started, so it is in
                // place when the thread begins.
                leftLoopPosition = getPlayerPosition(players[0]);
                leftSeeking = true;
                new Thread(new LeftPlayerSeekLoop(this)).start();
            }
        } else {
            rightSeeking = false;
            if (on) {
                rightLoopPosition = getPlayerPosition(players[1]);
                rightSeeking = true;
                new Thread(new RightPlayerSeekLoop(this)).start();
            }
        }
    }

    // Steps the loop length label, staying on "1/64" and "128" at the ends.
    public final void stepLoopLabel(TextView label, int step) {
        // indexOf gives -1 for a label not in the list, so next then lands on "1/64" (index 0) or
        // out of range, where nothing changes. Example: "1/4" (index 4) with step 1 becomes "1/2".
        int next = loopLabels.indexOf(label.getText().toString()) + step;
        if (next >= 0 && next < loopLabels.size()) {
            label.setText(loopLabels.get(next));
        }
    }

    public int getPlayerPosition(MediaPlayer player) {
        // Returns 0 for an empty deck and for a player whose getCurrentPosition throws
        // IllegalStateException, so callers need no check of their own.
        try {
            return player == null ? 0 : player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public final void startRecording() {
        try {
            // Recordings go to a folder named after the app under the public Music directory;
            // mkdirs does nothing when it already exists. The file name is the app name, then date
            // and time with underscores, then ".mp3".
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), getString(R.string.app_name));
            folder.mkdirs();
            File file = new File(folder, getString(R.string.app_name) + " " + new SimpleDateFormat("yyyy_MM_dd hh_mm_ss").format(new Date()) + ".mp3");
            // MediaRecorder needs this order: source, then output format, then file and encoder
            // settings, then prepare and start.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            recorder.setAudioEncodingBitRate(128000);
            recorder.setAudioChannels(2);
            recorder.setAudioSamplingRate(44100);
            recorder.prepare();
            recorder.start();
            // State and icon change only after start succeeds; on any exception the trace is
            // printed and recording stays false, so the next tap tries to start again.
            recording = true;
            // The clock ticks every 1000 ms with no practical end; stopRecording cancels it.
            clock = new MixerClockTimer(this, Long.MAX_VALUE, 1000).start();
            recordButton.setImageResource(R.drawable.ic_recording_started);
            timerText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // MediaRecorder.stop throws when nothing valid was captured; that recording is discarded.
    public final void stopRecording() {
        // Needs recording to be true, so clock and recorder are set; every caller checks recording
        // first.
        clock.cancel();
        recording = false;
        // Counters and label are reset so the next recording starts from zero.
        seconds = minutes = 0;
        timerText.setText(R.string.label_default_duration);
        try {
            recorder.stop();
            Toast.makeText(this, R.string.message_recording_saved, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, R.string.message_discarded_recording, Toast.LENGTH_LONG).show();
        } finally {
            // The recorder is released whether stop succeeded or not.
            recorder.release();
            recordButton.setImageResource(R.drawable.ic_recording_stopped);
            timerText.setVisibility(View.GONE);
        }
    }

    public final void releasePlayer(int deck) {
        if (players[deck] != null) {
            try {
                // stop throws IllegalStateException in states that disallow it; catching it lets
                // release and nulling still happen.
                players[deck].stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            players[deck].release();
            // A null slot marks the deck empty for togglePlayback, applyVolumes, positionTick and
            // setLoop.
            players[deck] = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (int i = 0; i < 2; i++) {
            // Flags record only decks that were actually playing, and those are paused so nothing
            // plays while the screen is away.
            wasPlaying[i] = players[i] != null && players[i].isPlaying();
            if (wasPlaying[i]) {
                players[i].pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (int i = 0; i < 2; i++) {
            // Only decks that were playing restart; the flags are then cleared so a later resume
            // does not restart them again.
            if (wasPlaying[i] && players[i] != null) {
                players[i].start();
            }
            wasPlaying[i] = false;
        }
    }

    @Override
    public void onDestroy() {
        // Loop flags are cleared first, then recording stops and the tick is removed, all before
        // the decks are released below.
        leftSeeking = rightSeeking = false;
        if (recording) {
            stopRecording();
        }
        handler.removeCallbacks(positionTick);
        releasePlayer(0);
        releasePlayer(1);
        super.onDestroy();
    }
}
