/*
 * Plays one audio file, whose path comes in the SAVERINGTONEPATH intent extra, through a VideoView
 * with a play/pause button, a seek bar and an mm:ss time label. When the player is ready,
 * PreparedListener stores the length in the shared duration field and uses it as the seek bar's
 * maximum, in milliseconds. playClickListener starts or pauses playback and starts or stops
 * progressUpdater, which the Handler posts again every 500 ms to move the seek bar. The click
 * listener, the updater, CompletionListener and onStopTrackingTouch share the seek bar, duration,
 * playing flag and button icon. onCreate also logs MediaStore rows that match the path, and it
 * registers a connectivity receiver if the device is offline.
 */
package dj.mixer.musicplayer.virtualdj.AudioCutter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.R;

import java.io.File;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.concurrent.TimeUnit;

@SuppressLint({"WrongConstant"})
public class Player2_tiktik extends Activity implements SeekBar.OnSeekBarChangeListener {
    public ImageView btnplay;
    public TextView filetext, timeText;
    // Set from the intent in onCreate; it is null when the extra is missing.
    public String filepath = "";
    // Length in milliseconds; it stays 0 until PreparedListener reads it from the player.
    public int duration = 0;
    public Handler handler = new Handler();
    // Records whether the user last chose play; each click inverts it.
    public boolean playing = false;
    public View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (Player2_tiktik.this.playing) {
                Player2_tiktik.this.vvplayer.pause();
                Player2_tiktik.this.handler.removeCallbacks(Player2_tiktik.this.progressUpdater);
                Player2_tiktik.this.btnplay.setImageResource(R.drawable.ic_play);
            } else {
                // Playback starts from the seek bar position, so a drag made while paused takes
                // effect on the next play.
                Player2_tiktik.this.vvplayer.seekTo(Player2_tiktik.this.seekbar.getProgress());
                Player2_tiktik.this.vvplayer.start();
                Player2_tiktik.this.handler.postDelayed(Player2_tiktik.this.progressUpdater, 500);
                // CompletionListener hides the view again.
                Player2_tiktik.this.vvplayer.setVisibility(View.VISIBLE);
                Player2_tiktik.this.btnplay.setImageResource(R.drawable.ic_pause);
            }
            // XOR with true inverts the flag: false becomes true and true becomes false.
            Player2_tiktik.this.playing ^= true;
        }
    };
    // Runs on the main thread through handler. While playing, it copies the current position to
    // the seek bar and label and posts itself again 500 ms later, about two updates a second. If
    // the position equals duration, it resets the bar, icon and label to zero and stops posting.
    // Once playback has stopped, it sets the bar and label to duration and removes any pending
    // post.
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (Player2_tiktik.this.vvplayer.isPlaying()) {
                int currentPosition = Player2_tiktik.this.vvplayer.getCurrentPosition();
                Player2_tiktik.this.seekbar.setProgress(currentPosition);
                showTime(currentPosition);
                if (currentPosition == Player2_tiktik.this.duration) {
                    Player2_tiktik.this.seekbar.setProgress(0);
                    Player2_tiktik.this.btnplay.setImageResource(R.drawable.ic_play);
                    showTime(0);
                    return;
                }
                Player2_tiktik.this.handler.postDelayed(Player2_tiktik.this.progressUpdater, 500);
            } else {
                Player2_tiktik.this.seekbar.setProgress(Player2_tiktik.this.duration);
                showTime(Player2_tiktik.this.duration);
                Player2_tiktik.this.handler.removeCallbacks(Player2_tiktik.this.progressUpdater);
            }
        }
    };
    public ConnectionReceiver receiver;
    public SeekBar seekbar;
    public TextView tooltextView;
    public ImageView btnShare;
    public VideoView vvplayer;

    // Registered only when there is no connection at start.
    public class ConnectionReceiver extends BroadcastReceiver {
        public boolean firstEvent = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (this.firstEvent) {
                this.firstEvent = false;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((wifiInfo.isAvailable() || mobileInfo.isAvailable()) && FlowUtils.isConnected(context)) {
            }
        }
    }

    // At the end of playback it returns the screen to its start: position, seek bar and label go
    // to zero and the play icon shows.
    public class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            Player2_tiktik.this.vvplayer.setVisibility(View.GONE);
            Player2_tiktik.this.btnplay.setImageResource(R.drawable.ic_play);
            Player2_tiktik.this.vvplayer.seekTo(0);
            Player2_tiktik.this.seekbar.setProgress(0);
            showTime(0);
        }
    }

    public class ErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // the completion listener is not called for it.
            return true;
        }
    }

    public class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            Player2_tiktik.this.duration = Player2_tiktik.this.vvplayer.getDuration();
            // The seek bar's range is the length in milliseconds, so its progress values can go
            // straight to seekTo.
            Player2_tiktik.this.seekbar.setMax(Player2_tiktik.this.duration);
            // Shows the total length before playback, e.g. 125000 ms as 02:05.
            showTime(Player2_tiktik.this.duration);
        }
    }

    // Looks up MediaStore audio rows whose _data column contains mediapath, newest _id first. It
    // logs the count, then each row's content URI, made by appending the _id to the external audio
    // URI. With managedQuery the activity manages the cursor's lifetime.
    public void logMatchingMedia(String mediapath) {
        Cursor cursor = managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id"}, "_data  like ?", new String[]{"%" + mediapath + "%"}, " _id DESC");
        int count = cursor.getCount();
        Log.e("", "count" + count);
        if (count > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < count; i++) {
                Log.e("", "=== uri ===" + Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "" + cursor.getLong(cursor.getColumnIndexOrThrow("_id"))));
                cursor.moveToNext();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_ringtone_player);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // The method is looked up by reflection and called as a static method with a null
                // target; any exception is printed and onCreate goes on.
                Method method = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                method.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Wi-Fi state and connectivity changes are watched only when FlowUtils reports no
        // connection at start; any exception during setup is ignored.
        if (!FlowUtils.isConnected(this)) {
            try {
                this.receiver = new ConnectionReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(this.receiver, intentFilter);
            } catch (Exception ignored) {
            }
        }
        this.btnplay = findViewById(R.id.btnPlayVideo);
        this.btnplay.setImageResource(R.drawable.ic_play);
        this.filepath = getIntent().getStringExtra("SAVERINGTONEPATH");
        this.filetext = findViewById(R.id.txt_file);
        try {
            // Shows the file name up to its first dot: song.mp3 becomes song, my.song.mp3 becomes
            // my. A null path throws in new File, and the label keeps its layout text.
            this.filetext.setText(new File(this.filepath).getName().split("\\.")[0]);
        } catch (Exception ignored) {
        }
        this.seekbar = findViewById(R.id.sbVideo);
        this.seekbar.setOnSeekBarChangeListener(this);
        this.tooltextView = findViewById(R.id.tooltext);
        this.timeText = findViewById(R.id.txt_time);
        this.vvplayer = findViewById(R.id.vvScreen);
        // The listeners set below report when the player is ready, finished or failed for this
        // path.
        this.vvplayer.setVideoPath(this.filepath);
        Uri uri = Uri.parse(this.filepath);
        StringBuilder sb = new StringBuilder();
        sb.append("=====Enter OLd==== ");
        sb.append(uri);
        Log.e("", sb.toString());
        this.btnplay.setOnClickListener(this.playClickListener);
        this.vvplayer.setOnErrorListener(new ErrorListener());
        this.vvplayer.setOnPreparedListener(new PreparedListener());
        this.vvplayer.setOnCompletionListener(new CompletionListener());
        try {
            this.tooltextView.setText(new File(this.filepath).getName().split("\\.")[0]);
        } catch (Exception ignored) {
        }
        this.btnShare = findViewById(R.id.btn_share);
        this.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        logMatchingMedia(this.filepath);
    }

    // The receiver registered while offline is unregistered with the screen.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.receiver != null) {
            unregisterReceiver(this.receiver);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeking happens only when the finger lifts, because onProgressChanged ignores changes;
        // this applies both while playing and while paused.
        int progress = seekBar.getProgress();
        this.vvplayer.seekTo(progress);
        showTime(progress);
    }

    // Shows the position or duration in the time label as mm:ss.
    public void showTime(long ms) {
        try {
            this.timeText.setText(formatDuration(ms));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public static String formatDuration(long millis) throws ParseException {
        // Minutes are not wrapped at an hour. For 125000 ms: 2 minutes, and 125 − 120 = 5 seconds,
        // giving "02:05". For 3700000 ms the result is "61:40".
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }
}
