/*
 * Runs a twelve-pad drum screen with two banks of samples. onCreate fills files either by walking
 * the app's assets for names ending in wav or by listing a directory passed in the intent. It then
 * wires each pad to playSample, which offsets the pad number by twelve while the switch button has
 * selected the second bank. The record button records the microphone to a timestamped file under
 * the public Music folder and runs a DrumCountdownTimer; stopping cancels the timer and releases
 * the recorder. The mixes button opens a mixes list when idle, or first stops and saves a running
 * recording.
 */
package dj.mixer.musicplayer.virtualdj.beatepack;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.seldefen.ui.DrumCountdownTimer;
import app.seldefen.ui.ViewScaler;
import app.common.PermissionAdHelper;
import dj.mixer.musicplayer.virtualdj.Activity.MyMixesActivity;
import dj.mixer.musicplayer.virtualdj.Activity.MydumpActivity;
import dj.mixer.musicplayer.virtualdj.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CNX_DrumActivity extends AppCompatActivity {

    public ImageView button6;
    public ImageView button7;
    public ImageView button8;
    public ImageView button3;
    public ImageView button4;
    public ImageView button5;
    public ImageView button1;
    public ImageView button2;

    /**
     * Holds the sample sources in discovery order, and pad numbers index into it. In asset mode
     * each entry is the asset's name alone, without the folder prefix the walk used. In directory
     * mode each entry is an absolute path.
     */
    public ArrayList<String> files = new ArrayList<>();
    /**
     * The record button checks these two players for playback. This class reads them but never
     * assigns them, so they stay null unless set elsewhere.
     */
    public static MediaPlayer[] players = new MediaPlayer[2];
    /**
     * The most recently started sample. Each tap replaces the reference, and earlier players
     * release themselves when they finish.
     */
    public MediaPlayer player;

    public String path;

    public boolean fromAssets;

    /**
     * False maps pads 1 to 12 to files 0 to 11; true maps them to files 12 to 23.
     */
    public boolean alternate = false;

    public ImageView button9;
    public ImageView button10;
    public ImageView button11;
    public ImageView button12;
    public MediaRecorder recorder;
    public ImageView recordButton;

    /**
     * True from a successful recorder start until a stop. It decides whether the record and mixes
     * buttons start or stop a recording.
     */
    public boolean recording = false;
    public ImageView mixesButton;
    public TextView durationText;
    public CountDownTimer timer;
    public ImageView switchButton;
    /**
     * Reset to -1 and 0 each time a recording stops.
     */
    public int recordSeconds = -1;
    public int recordMinutes;

    /**
     * Walks the asset tree depth first. It returns false as soon as any listing throws
     * IOException, abandoning the rest of the walk; onCreate ignores the result.
     */
    public final boolean collectAssets(String directoryName) {
        try {
            String[] assets = getAssets().list(directoryName);
            // An empty listing means either a file or an empty folder, and both count as success.
            if (assets.length > 0) {
                for (String asset : assets) {
                    if (!collectAssets(directoryName + "/" + asset)) return false;
                    // The check looks only at the last three letters, without a dot.
                    if (asset.endsWith("wav")) files.add(asset);
                }
                return true;
            } else {
                return true;
            }
        } catch (IOException ex) {
            return false;
        }
    }

    public void playSample(int index) {
        try {
            // Pads are numbered 1 to 12 and files is indexed from 0. Pad 1 in bank two reads
            // files[12] and pad 12 reads files[23], so 24 files are needed for every pad to play;
            // a pad past the files found plays nothing.
            if (alternate)
                index = index + 12;
            if (index > files.size()) {
                return;
            }
            // Pads count from 1, so index 1 reads files[0], and an index equal to the size reads
            // the last file.
            String name = files.get(index - 1);
            player = new MediaPlayer();
            // fromAssets decides whether name is read as an asset name or as a file path.
            if (fromAssets) {
                // Offset and length select the asset's bytes. setDataSource keeps its own copy of
                // the descriptor, so it is closed once that call returns, or fails.
                try (AssetFileDescriptor assetFileDescriptor = getAssets().openFd(name)) {
                    player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                }
            } else {
                player.setDataSource(name);
            }
            // prepare runs synchronously, so playback starts right after it. Each tap gets its own
            // player, and taps may overlap.
            player.prepare();
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }

            });
        } catch (IOException e) {
            e.printStackTrace();
            // Only the player created by this call is released; players from earlier taps keep
            // playing.
            player.release();
        }
    }

    @Override
    public void onBackPressed() {
        // A running recording is stopped and saved first, as the record button does.
        if (recording) {
            recordButton.performClick();
        }
        PermissionAdHelper.registerAdLifecycle(this);
        super.onBackPressed();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to come before setContentView, as it does here.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.cnx_activity_drum);
        // The screen size is stored in ViewScaler before any scaleView call at the end of this
        // method.
        ViewScaler.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        ViewScaler.screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        Intent intent = getIntent();
        // Without the extra, the samples come from assets.
        fromAssets = intent.getBooleanExtra("fromAsset", true);
        if (fromAssets) {
            collectAssets("");
        } else {
            path = intent.getStringExtra("path");
            File files2 = new File(path);
            // Every entry of the directory is added, with no wav filter, in the order listFiles
            // returns.
            File[] listFile = files2.listFiles();
            for (File file : listFile) {
                files.add(file.getAbsolutePath());
            }

        }

        Log.e("size", files.size() + "");

        button1 = findViewById(R.id.btn1);
        button2 = findViewById(R.id.btn2);
        button3 = findViewById(R.id.btn3);
        button4 = findViewById(R.id.btn4);
        button5 = findViewById(R.id.btn5);
        button6 = findViewById(R.id.btn6);
        button7 = findViewById(R.id.btn7);
        button8 = findViewById(R.id.btn8);
        button9 = findViewById(R.id.btn9);
        button10 = findViewById(R.id.btn10);
        button11 = findViewById(R.id.btn11);
        button12 = findViewById(R.id.btn12);
        switchButton = findViewById(R.id.switch_btn);

        recordButton = findViewById(R.id.record_rec);
        mixesButton = findViewById(R.id.iv_mixes_list_rkappzia);
        durationText = findViewById(R.id.tv_duration);

        // While idle this opens the mixes list. While recording it first stops and saves the
        // recording the same way the record button does, then opens MydumpActivity instead.
        mixesButton.setOnClickListener(view -> {
            if (!recording) {
                Intent intent1 = new Intent(CNX_DrumActivity.this, MyMixesActivity.class);
                intent1.putExtra("TAG", "MusicMixerActivity");
                startActivityForResult(intent1, 1);
            } else {
                //StopRecording
                timer.cancel();
                recordSeconds = -1;
                recordMinutes = 0;
                durationText.setText("00:00");
                recording = false;
                recorder.stop();
                recorder.release();
                Toast.makeText(CNX_DrumActivity.this, "Recording Saved", Toast.LENGTH_LONG).show();
                recordButton.setImageResource(R.drawable.ic_recording_stopped);
                durationText.setVisibility(View.GONE);

                Intent intent1 = new Intent(CNX_DrumActivity.this, MydumpActivity.class);
                intent1.putExtra("TAG", "MusicMixerActivity");
                startActivityForResult(intent1, 1);

                PermissionAdHelper.showDelayedAd(CNX_DrumActivity.this);

            }
        });

        recordButton.setOnClickListener(v -> {
            // The toast is only a hint: a recording starts below whether or not a deck is playing.
            if ((players[0] != null && players[0].isPlaying()) || (players[1] != null && players[1].isPlaying()) || recording) {

            } else {
                if (!recording)
                    Toast.makeText(this, "Start Playing a Song", Toast.LENGTH_SHORT).show();
            }
            if (recording) {
                //StopRecording
                timer.cancel();
                recordSeconds = -1;
                recordMinutes = 0;
                durationText.setText("00:00");
                recording = false;
                recorder.stop();
                recorder.release();
                Toast.makeText(CNX_DrumActivity.this, "Recording Saved", Toast.LENGTH_LONG).show();
                recordButton.setImageResource(R.drawable.ic_recording_stopped);
                durationText.setVisibility(View.GONE);
                PermissionAdHelper.showDelayedAd(CNX_DrumActivity.this);

            } else {
                //StartRecording
                try {

                    // The folder name joins two string resources. mkdir creates only this last
                    // level, so the Music folder itself must already exist.
                    File recordingsDirectory = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_MUSIC).toString() + File.separator + getResources().getString(R.string.app_name) + getResources().getString(R.string.app_name1));
                    // create the output directory if needed.
                    if (!recordingsDirectory.exists()) {
                        recordingsDirectory.mkdir();
                    }
                    String new_path = recordingsDirectory.getPath();
                    // The file name is the app name, a space, this timestamp and .mp3, with hh
                    // being a 12-hour clock. The container comes from OutputFormat.DEFAULT, not
                    // from the extension.
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd hh_mm_ss");
                    Date date = new Date();
                    File file = new File(new_path, getResources().getString(R.string.app_name) + " " + dateFormat.format(date) + ".mp3");
                    recorder = new MediaRecorder();
                    recorder.reset();
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setOutputFile(file.getAbsolutePath());
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                    // Requests 128 kbps and two channels at 44.1 kHz. prepare and then start must
                    // follow these setters.
                    recorder.setAudioEncodingBitRate(128000);
                    recorder.setAudioChannels(2);
                    recorder.setAudioSamplingRate(44100);
                    recorder.prepare();
                    recorder.start();
                    Toast.makeText(CNX_DrumActivity.this, "Recording Started", Toast.LENGTH_LONG).show();
                    // With Long.MAX_VALUE as its length, the timer ticks every 1000 ms and never
                    // finishes on its own; only a stop cancels it.
                    timer = new DrumCountdownTimer(CNX_DrumActivity.this, Long.MAX_VALUE, 1000);
                    timer.start();
                    // The flag is set only after start succeeded. Any exception releases the
                    // recorder, says so and leaves the screen in the idle state.
                    recording = true;
                    recordButton.setImageResource(R.drawable.ic_recording_started);
                    durationText.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    recorder.release();
                    Toast.makeText(CNX_DrumActivity.this, R.string.message_discarded_recording, Toast.LENGTH_LONG).show();
                }

            }
        });

        switchButton.setOnClickListener(v -> {
            // Each tap flips alternate and repaints the pads for the selected bank. Pad 12's image
            // is chosen inside the branch and applied after it.
            int drawable;
            if (alternate) {
                alternate = false;
                button1.setImageResource(R.drawable.button1);
                button2.setImageResource(R.drawable.button2);
                button3.setImageResource(R.drawable.button3);
                button4.setImageResource(R.drawable.button3);
                button5.setImageResource(R.drawable.button1);
                button6.setImageResource(R.drawable.button4);
                button7.setImageResource(R.drawable.button4);
                button8.setImageResource(R.drawable.button3);
                button9.setImageResource(R.drawable.button2);
                button10.setImageResource(R.drawable.button2);
                button11.setImageResource(R.drawable.button1);
                drawable = R.drawable.button3;
            } else {
                alternate = true;
                button1.setImageResource(R.drawable.button5);
                button2.setImageResource(R.drawable.button4);
                button3.setImageResource(R.drawable.button7);
                button4.setImageResource(R.drawable.button8);
                button5.setImageResource(R.drawable.button7);
                button6.setImageResource(R.drawable.button5);
                button7.setImageResource(R.drawable.button4);
                button8.setImageResource(R.drawable.button8);
                button9.setImageResource(R.drawable.button7);
                button10.setImageResource(R.drawable.button5);
                button11.setImageResource(R.drawable.button4);
                drawable = R.drawable.button8;
            }

            button12.setImageResource(drawable);
        });

        // Pads pass 1 to 12, and playSample adds the bank offset.
        button1.setOnClickListener(v -> playSample(1));
        button2.setOnClickListener(v -> playSample(2));
        button3.setOnClickListener(v -> playSample(3));
        button4.setOnClickListener(v -> playSample(4));
        button5.setOnClickListener(v -> playSample(5));
        button6.setOnClickListener(v -> playSample(6));
        button7.setOnClickListener(v -> playSample(7));
        button8.setOnClickListener(v -> playSample(8));
        button9.setOnClickListener(v -> playSample(9));
        button10.setOnClickListener(v -> playSample(10));
        button11.setOnClickListener(v -> playSample(11));
        button12.setOnClickListener(v -> playSample(12));
        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing through onBackPressed means the arrow also stops and saves a running
                // recording.
                onBackPressed();
            }
        });

        ViewScaler.scaleView(back, 90, 90, true);

        ViewScaler.scaleView(button1, 302, 298, true);
        ViewScaler.scaleView(button2, 302, 298, true);
        ViewScaler.scaleView(button3, 302, 298, true);
        ViewScaler.scaleView(button4, 302, 298, true);
        ViewScaler.scaleView(button5, 302, 298, true);
        ViewScaler.scaleView(button6, 302, 298, true);
        ViewScaler.scaleView(button7, 302, 298, true);
        ViewScaler.scaleView(button8, 302, 298, true);
        ViewScaler.scaleView(button9, 302, 298, true);
        ViewScaler.scaleView(button10, 302, 298, true);
        ViewScaler.scaleView(button11, 302, 298, true);
        ViewScaler.scaleView(button12, 302, 298, true);
        ViewScaler.scaleView(switchButton, 362, 129, false);
    }
}
