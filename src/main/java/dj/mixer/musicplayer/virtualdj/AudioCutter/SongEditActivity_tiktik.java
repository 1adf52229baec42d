/*
 * Lets the user mark a span of an audio file on a scrolling waveform, play it, and save it to
 * MediaStore as a ringtone, notification, alarm or music track. onCreate wires the views and, when
 * the file named by the "SONGPATH" extra exists and has an extension, runs LoadTask, which reads
 * tags from MediaStore, decodes the file into a SoundFile and prepares a MediaPlayer.
 * startPosition and endPosition hold the selection in waveform pixels, and updateLayout turns
 * them, the scroll state and the player position into waveform and marker placement. SaveTask cuts
 * the selected frames in the background and copies the result into MediaStore on the main thread.
 */
package dj.mixer.musicplayer.virtualdj.AudioCutter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.common.PermissionAdHelper;
import app.common.RingtonePaths;
import app.ringtone.ui.RingtoneSaveDialog;
import app.ringtone.ui.SongEditBackClickListener;
import app.ringtone.ui.SongEditBackPressListener;
import app.ringtone.ui.SongEditSaveListener;
import app.ringtone.ui.SongEditToRingtoneClickListener;
import app.ringtone.ui.model.SongInfo;
import app.ringtone.ui.soundfile.SoundFile;

import com.afollestad.materialdialogs.MaterialDialog;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import dj.mixer.musicplayer.virtualdj.R;
import dj.mixer.musicplayer.virtualdj.AudioCutter.viewss.MarkerView;
import dj.mixer.musicplayer.virtualdj.AudioCutter.viewss.WaveformView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The activity is also the listener of the waveform and both markers, since it passes itself to
 * their setListener calls, so their touch callbacks come back to this instance.
 */
@SuppressLint({"WrongThread", "WrongConstant"})
public class SongEditActivity_tiktik extends AppCompatActivity implements WaveformView.WaveformListener, MarkerView.MarkerListener {
    // File from the "SONGPATH" extra; LoadTask decodes it and startPlayback reopens it to play a
    // byte range.
    public File mediaFile;
    // Decoded audio, set by LoadTask on a background thread; it stays null when decoding fails,
    // and saveRingtone then opens no dialog.
    public SoundFile soundFile;
    public String songPath;
    // Artist, album and title from the first MediaStore row that matches the path; SaveTask copies
    // artist and album into the new entry.
    public SongInfo songInfo;
    public MaterialDialog saveDialog, loadingDialog;
    public AbsoluteLayout waveLayout;
    public WaveformView waveform;
    public MarkerView startMarker, endMarker;
    public LinearLayout controlsLayout;
    public Button saveButton;
    public TextView infoText, selectionText, titleText;
    public ImageView playButton, setStartButton, setEndButton, backButton, ringtoneButton;
    // The two visible flags track whether each marker is at full alpha, and updateLayout flips
    // them when a marker scrolls off the left edge; isDragging freezes scroll easing and
    // setScrollOffset.
    public boolean startMarkerVisible, endMarkerVisible, isDragging;
    public MediaPlayer mediaPlayer;
    // Positions, widths and offsets are in waveform pixels, except startTimeMs, playbackEndMs and
    // playbackOffset, which are milliseconds; playbackOffset is added to the player position to
    // get song time.
    public int startPosition, endPosition, visibleWidth, maxScroll, scrollOffset, targetScroll, markerOffsetX,
            endMarkerOffset, markerTopMargin, bottomMargin, scrollVelocity, playbackOffset, startTimeMs, playbackEndMs;
    public int dragStartPosition, dragEndPosition;
    public float touchStartX, touchLastX;
    public long touchStartTime;
    public boolean isPlaying;
    public Handler handler;
    public float density;
    public FrameLayout nativelay;
    public RelativeLayout creationlayout;
    public MultiplePermissionsRequester multiplePermissionsRequester;
    // Acts only during playback: the end marker jumps to the current play position and playback
    // stops. The start is not moved, so an end before the start makes the selection text show N/A.
    public final View.OnClickListener setEndListener = new View.OnClickListener() {
        public void onClick(View view) {
            if (isPlaying) {
                endPosition = waveform.millisecsToPixels(mediaPlayer.getCurrentPosition() + playbackOffset);
                updateLayout();
                updateSelectionText();
                stopPlayback();
            }
        }
    };

    // Acts only during playback: the start moves to the play position and the end is pushed along
    // when it would fall behind, keeping endPosition >= startPosition. Playback continues.
    public final View.OnClickListener setStartListener = new View.OnClickListener() {
        public void onClick(View view) {
            if (isPlaying) {
                startPosition = waveform.millisecsToPixels(mediaPlayer.getCurrentPosition() + playbackOffset);
                if (endPosition < startPosition)
                    endPosition = startPosition;
                updateLayout();
                updateSelectionText();
            }
        }
    };

    // Works as a toggle, because startPlayback stops when already playing and otherwise plays from
    // the selection start.
    public final View.OnClickListener playListener = new View.OnClickListener() {
        public void onClick(View view) {
            startPlayback(startPosition);
        }
    };

    // Renders one step of the editor: play head, scroll, selection and marker positions. Each call
    // moves the scroll by a single step, so a fling or an eased scroll finishes only over repeated
    // calls. It is synchronized with the playback methods, which share the player fields.
    public final synchronized void updateLayout() {
        if (isPlaying) {
            // Song time in ms: the player position plus playbackOffset, which is the clip start
            // when only a byte range was loaded.
            int now = mediaPlayer.getCurrentPosition() + playbackOffset;
            int pos = waveform.millisecsToPixels(now);
            waveform.setPlayback(pos);
            // Keeps the play head centred in the view; setScrollOffset clamps the target.
            setScrollOffset(pos - visibleWidth / 2);
            // playbackEndMs was set in startPlayback to the selection end, the selection start or
            // the file end, depending on where playback began.
            if (now >= playbackEndMs)
                stopPlayback();
        }
        if (!isDragging)
            if (scrollVelocity != 0) {
                // Fling: move by a part of the velocity and let the velocity decay
                int step = scrollVelocity / 30;
                if (scrollVelocity > 80) {
                    scrollVelocity -= 80;
                } else if (scrollVelocity < -80) {
                    scrollVelocity += 80;
                } else {
                    scrollVelocity = 0;
                }
                scrollOffset += step;
                // Clamps so the centre of the view never passes maxScroll, and stops the fling at
                // either edge.
                if (scrollOffset + visibleWidth / 2 > maxScroll) {
                    scrollOffset = maxScroll - visibleWidth / 2;
                    scrollVelocity = 0;
                }
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                    scrollVelocity = 0;
                }
                // Syncing the target keeps the easing branch from pulling the view back once the
                // fling ends.
                targetScroll = scrollOffset;
            } else {
                // Ease the scroll offset towards the target
                int diff = targetScroll - scrollOffset;
                int step;
                if (diff > 10) {
                    step = diff / 10;
                } else if (diff > 0) {
                    step = 1;
                } else if (diff < -10) {
                    step = diff / 10;
                } else if (diff < 0) {
                    step = -1;
                } else {
                    step = 0;
                }
                scrollOffset += step;
            }
        // The waveform draws the selection and scroll from these public fields when the invalidate
        // below redraws it.
        waveform.selectionStart = startPosition;
        waveform.selectionEnd = endPosition;
        waveform.offset = scrollOffset;
        waveform.invalidate();
        // Marker x in view coordinates; markerOffsetX moves the start marker 46 dp to the left of
        // the selection start.
        int startX = startPosition - scrollOffset - markerOffsetX;
        // When the marker is entirely left of the view it is hidden and pinned at x 0. Otherwise a
        // posted runnable makes it visible again on a later pass of the main loop.
        if (startX + startMarker.getWidth() < 0) {
            if (startMarkerVisible) {
                startMarker.setAlpha(0);
                startMarkerVisible = false;
            }
            startX = 0;
        } else if (!startMarkerVisible) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startMarkerVisible = true;
                    startMarker.setAlpha(255);
                }
            }, 0);
        }
        int endX = 0;
        // The end marker is moved left by its own width and then right by 48 dp relative to the
        // selection end.
        int endpos = endPosition - scrollOffset - endMarker.getWidth() + endMarkerOffset;
        if (endpos + endMarker.getWidth() < 0) {
            if (endMarkerVisible) {
                endMarker.setAlpha(0);
                endMarkerVisible = false;
            }
        } else {
            if (!endMarkerVisible) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        endMarkerVisible = true;
                        endMarker.setAlpha(255);
                    }
                }, 0);
            }
            endX = endpos;
        }

        startMarker.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, startX, markerTopMargin));
        // The start marker sits near the top of the waveform and the end marker near its bottom;
        // the end marker's y uses the waveform's measured height, which is 0 before the first
        // layout pass.
        endMarker.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, endX, waveform.getMeasuredHeight() - endMarker.getHeight() - bottomMargin));
    }

    // Converts a pixel distance to seconds text with two decimals, and returns an empty string
    // until waveform.initialized is set.
    public final String formatTime(int pixels) {
        if (waveform != null && waveform.initialized) {
            double time = waveform.pixelsToSeconds(pixels);
            int seconds = (int) time;
            // Hundredths are rounded, carrying into whole seconds. Example: 3.996 s gives
            // hundredths = 100, which becomes 4 and 0, shown as "4.00". 2.05 s is shown as "2.05".
            int hundredths = (int) (0.5D + 100.0D * (time - seconds));
            if (hundredths >= 100) {
                seconds++;
                hundredths -= 100;
                if (hundredths < 10)
                    hundredths *= 10;
            }
            // Pads a single digit, so 7 hundredths are shown as ".07".
            if (hundredths < 10)
                return seconds + ".0" + hundredths;
            return seconds + "." + hundredths;
        }
        return "";
    }

    // Cuts the current selection into outputFile off the main thread, then publishes it to
    // MediaStore and deletes outputFile. It reads startPosition and endPosition when it runs, not
    // when it is constructed.
    public class SaveTask extends AsyncTask<Void, Void, Void> {
        public boolean saved;
        public int durationMs;
        public final File outputFile;
        /**
         * 0 means ringtone, 1 notification, 2 alarm and 3 music; onPostExecute sets exactly one
         * is_* flag for these values and none for any other value.
         */
        public final int ringtoneType;
        public final String fileName;

        public SaveTask(File outputFile, String name, int type) {
            this.outputFile = outputFile;
            this.ringtoneType = type;
            this.fileName = name;
        }

        @Override
        public void onPreExecute() {
            // The dialog is built once and reused for later saves. It cannot be cancelled, so it
            // stays up until onPostExecute dismisses it.
            if (saveDialog == null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(SongEditActivity_tiktik.this);
                builder.content(R.string.please_wait_saving_file);
                builder.progress(true, 0);
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                saveDialog = new MaterialDialog(builder);
            }
            saveDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Pixels become seconds and then frames; the frame difference is the cut length passed
            // to writeFile.
            double startTime = waveform.pixelsToSeconds(startPosition);
            double endTime = waveform.pixelsToSeconds(endPosition);
            int startFrame = waveform.secondsToFrames(startTime);
            int endFrame = waveform.secondsToFrames(endTime);
            // Rounded to the nearest ms, so a selection from 0.0 s to 15.0 s gives 15000; the
            // value goes into the MediaStore duration column.
            durationMs = (int) ((endTime - startTime) * 1000 + 0.5D);
            try {
                soundFile.writeFile(outputFile, startFrame, endFrame - startFrame);
                saved = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            Uri newUri = null;
            OutputStream outputStream = null;
            if (saved) {
                // fileName becomes the display name and, before Android Q, also the .mp3 file name
                // under the export folder.
                String message = fileName;
                String artist = songInfo.artist;
                String album = songInfo.album;
                long duration = durationMs;
                int type = ringtoneType;
                File file = outputFile;
                ContentResolver resolver = SongEditActivity_tiktik.this.getContentResolver();
                String relativePath = RingtonePaths.mixerFolder;
                ContentValues values = new ContentValues();
                values.put("_display_name", message);
                values.put("_size", file.length());
                values.put("mime_type", "audio/mpeg");
                values.put("artist", artist);
                values.put("album", album);
                values.put("duration", duration);
                // Example: type 2 stores is_alarm as true and the other three flags as false.
                values.put("is_ringtone", type == 0);
                values.put("is_notification", type == 1);
                values.put("is_alarm", type == 2);
                values.put("is_music", type == 3);

                // Labelled block, so a failed folder creation can jump straight to deleting the
                // temp file with newUri still null, which shows the failure toast.
                save:
                {
                    // From Android Q the folder is given as relative_path. On older versions the
                    // full path goes into _data, and the folder under external storage has to
                    // exist first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put("relative_path", relativePath);
                    } else {
                        File exportDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + relativePath);
                        if (!exportDir.exists() && !exportDir.mkdirs()) {
                            break save;
                        }
                        values.put("_data", exportDir.getAbsolutePath() + File.separator + message + ".mp3");
                    }

                    newUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    // Before Android Q, any older row with the same _data path is deleted first,
                    // so saving under an existing name replaces it; a rejected delete is ignored.
                    if (values.containsKey("_data")) {
                        try {
                            String where = "_data=?";
                            resolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, where, new String[]{values.getAsString("_data")});
                        } catch (IllegalArgumentException e) {
                        }
                    }

                    try {
                        // insert returns the new row's content Uri, which is opened for writing
                        // and filled with outputFile's bytes in 1 KB chunks.
                        newUri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                        if (newUri != null) {
                            outputStream = resolver.openOutputStream(newUri);
                            FileInputStream inputStream = new FileInputStream(file);

                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = inputStream.read(buffer)) > 0) {
                                outputStream.write(buffer, 0, len);
                            }
                            inputStream.close();
                            outputStream.close();
                        }
                    } catch (IOException | IllegalArgumentException e) {
                        e.printStackTrace();
                        // A failed insert or copy shows the failure toast.
                        newUri = null;
                    }
                    // Closes the output stream when the copy threw before reaching its own close.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The temp file is removed once the write succeeded, whether or not the MediaStore
                // copy worked.
                file.delete();
            }
            if (saveDialog != null && saveDialog.isShowing()) {
                saveDialog.dismiss();
            }
            if (newUri == null) {
                Toast.makeText(SongEditActivity_tiktik.this, SongEditActivity_tiktik.this.getResources().getText(R.string.saving_file_failed), Toast.LENGTH_SHORT).show();
            } else {
                // Success shows a delayed ad and no success message.
                PermissionAdHelper.showDelayedAd(SongEditActivity_tiktik.this);
            }
        }
    }

    // Looks up tags, decodes the file and prepares the player in the background, then either shows
    // the editor or leaves it on failure.
    public class LoadTask extends AsyncTask<Void, Void, Void> {
        public boolean loaded = false;

        public LoadTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            String path = mediaFile.getAbsolutePath();
            // Columns 1 to 3 are read by index below, so their order here must match the getString
            // calls.
            String[] projection = {"_id", "artist", "album", "title", "_data", "album_id"};
            // Single quotes are doubled so the path fits inside the quoted LIKE pattern. The
            // pattern has % on both sides, so the first row whose _data contains the path is
            // taken.
            if (path.contains("'")) {
                path = path.replaceAll("'", "''");
            }
            Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection, MediaStore.Audio.Media.DATA + " LIKE '%" + path + "%'", null, null);
            SongInfo info = null;
            if (cursor != null && cursor.moveToNext()) {
                info = new SongInfo(SongEditActivity_tiktik.this);
                info.artist = cursor.getString(1);
                info.album = cursor.getString(2);
                info.title = cursor.getString(3);
                Log.d("NAME11", "" + info.title);
            }
            if (cursor != null) {
                cursor.close();
            }
            Log.d("ORANGEEew", "doInBackground: " + mediaFile.getAbsolutePath());
            // A file with no matching MediaStore row is never decoded, so loaded stays false and
            // the editor closes.
            if (info != null) {
                songInfo = info;
                try {
                    // The player is prepared even when create returns null, but loaded needs a
                    // non-null SoundFile.
                    soundFile = SoundFile.create(mediaFile.getAbsolutePath(), null);
                    Log.d("ORANGEEew", "mSoundFile: " + soundFile);
                    MediaPlayer player = new MediaPlayer();
                    player.setDataSource(mediaFile.getAbsolutePath());
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.prepare();
                    // Assigned only after prepare succeeds, so a failed prepare leaves mediaPlayer
                    // null and startPlayback does nothing.
                    mediaPlayer = player;
                    if (soundFile != null) {
                        loaded = true;
                    }
                } catch (IOException e) {
                    Log.d("ORANGEEew", "IOException: " + e.getMessage());
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(Void result) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Log.d("ORANGEEew", "onPostExecute: " + loaded);
            if (loaded) {
                Log.d("SongEditFrag", "SoundFile loaded successfully");
                controlsLayout.setVisibility(View.VISIBLE);
                waveLayout.setVisibility(View.VISIBLE);

                waveform.setSoundFile(soundFile);
                // heightsCache is cleared after the new sound file is set, and the label text size
                // is 12 dp turned into pixels.
                waveform.heightsCache = null;
                waveform.density = density;
                waveform.textPaint.setTextSize((int) (density * 12.0F));
                waveform.invalidate();
                // maxScroll is the waveform's last pixel position; it bounds scrolling, the
                // default selection and playback to the end of the file.
                maxScroll = waveform.maxPos();
                isDragging = false;
                scrollOffset = 0;
                targetScroll = 0;
                scrollVelocity = 0;

                // The default selection is the first 15 seconds, cut to the file length for
                // shorter files, so a 9 s file selects 0 to 9 s.
                startPosition = waveform.secondsToPixels(0.0D);
                endPosition = waveform.secondsToPixels(15.0D);
                if (endPosition > maxScroll)
                    endPosition = maxScroll;
                infoText.setText(soundFile.getFileType() + ", " + soundFile.getSampleRate() + " Hz, " + soundFile.getAverageBitrate() + " kbps, " + formatTime(maxScroll) + " " + getResources().getString(R.string.time_seconds));
                updateLayout();
                updateSelectionText();
            } else {
                Toast.makeText(SongEditActivity_tiktik.this, SongEditActivity_tiktik.this.getResources().getText(R.string.load_file_failed), Toast.LENGTH_SHORT).show();
                // A failed load leaves the editor through the normal back path after the toast.
                SongEditActivity_tiktik.this.onBackPressed();
            }
        }

        @Override
        public void onPreExecute() {
            // Built once and reused, like the save dialog, and it cannot be cancelled while
            // loading.
            if (loadingDialog == null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(SongEditActivity_tiktik.this);
                builder.title(R.string.progress_loading_file);
                builder.content(R.string.please_wait_loading_file);
                builder.progress(true, 0);
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                loadingDialog = new MaterialDialog(builder);
            }
            loadingDialog.show();
        }
    }

    // Sets up the views, density-based offsets and listeners before starting the load, because
    // LoadTask and updateLayout read them.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_edit);
        // Created here, because saveRingtone passes this requester to the permission helper later.
        multiplePermissionsRequester = new MultiplePermissionsRequester(this, getRequiredPermissions());
        PermissionAdHelper.showAppOpenAd(this);
        handler = new Handler();

        nativelay = findViewById(R.id.nativelay);
        creationlayout = findViewById(R.id.creation);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Marker offsets and margins are dp values turned into pixels; at density 2.0, for
        // example, markerOffsetX is 92 px.
        density = metrics.density;
        markerOffsetX = (int) (46.0F * density);
        endMarkerOffset = (int) (48.0F * density);
        markerTopMargin = (int) (10.0F * density);
        bottomMargin = (int) (10.0F * density);
        infoText = findViewById(R.id.txtInfo);
        selectionText = findViewById(R.id.txtSelection);
        saveButton = findViewById(R.id.tv_save);
        titleText = findViewById(R.id.title123);
        playButton = findViewById(R.id.btnPlayPause);
        playButton.setOnClickListener(playListener);
        setStartButton = findViewById(R.id.btnSetStart);
        setStartButton.setOnClickListener(setStartListener);
        setEndButton = findViewById(R.id.btnSetEnd);
        backButton = findViewById(R.id.back);
        setEndButton.setOnClickListener(setEndListener);
        waveform = findViewById(R.id.waveform);
        waveform.setListener(this);
        waveLayout = findViewById(R.id.waveLayout);
        controlsLayout = findViewById(R.id.controlsLayout);
        maxScroll = 0;
        startMarker = findViewById(R.id.startmarker1);
        startMarker.setAlpha(255);
        startMarker.setListener(this);
        startMarker.setFocusable(true);
        startMarker.setFocusableInTouchMode(true);
        startMarkerVisible = true;

        endMarker = findViewById(R.id.endmarker);
        endMarker.setAlpha(255);
        endMarker.setListener(this);
        endMarker.setFocusable(true);
        endMarker.setFocusableInTouchMode(true);
        endMarkerVisible = true;

        creationlayout.setOnClickListener(new SongEditToRingtoneClickListener(this));
        titleText.setOnClickListener(new SongEditBackPressListener(this));
        backButton.setOnClickListener(new SongEditBackClickListener(this));

        songPath = getIntent().getStringExtra("SONGPATH");
        // Runs once before any file is loaded and places the markers from the zero selection.
        updateLayout();
        mediaFile = new File(songPath);
        // A missing file, or a name without a dot, closes the editor without loading anything.
        if (!mediaFile.exists()) {
            Log.d("SongEditFrag", "Media file doesn't exist!");
            onBackPressed();
        } else {
            String[] parts = mediaFile.getName().toLowerCase().split("\\.");
            if (parts.length >= 2) {
                new LoadTask().execute();
            } else {
                Log.d("SongEditFrag", getResources().getString(R.string.no_extension_error));
                onBackPressed();
            }
        }

        // Opens MyRingtoneActivity_tiktik with "from" set to "activity"; saving is reached through
        // saveButton or the menu item with this same id.
        ringtoneButton = findViewById(R.id.action_save);
        ringtoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SongEditActivity_tiktik.this, MyRingtoneActivity_tiktik.class);
                intent.putExtra("from", "activity");
                SongEditActivity_tiktik.this.startActivity(intent);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SongEditActivity_tiktik.this.saveRingtone();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the player and nulls it, so a later stopPlayback skips the player calls.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
        super.onDestroy();
    }

    // Sets a scroll target instead of jumping; later updateLayout calls ease the view toward it.
    public final void centerOnEnd() {
        setScrollOffset(endPosition - visibleWidth / 2);
        updateLayout();
    }

    public final void centerOnStart() {
        setScrollOffset(startPosition - visibleWidth / 2);
        updateLayout();
    }

    // When any required permission is denied, it requests them and opens no dialog. Otherwise it
    // stops playback and, if a file was decoded, shows the save dialog with the file name and the
    // tag title.
    public final void saveRingtone() {
        String[] permissions = getRequiredPermissions();
        if (PermissionAdHelper.hasDeniedPermissions(this, permissions)) {
            PermissionAdHelper.requestPermissions(this, multiplePermissionsRequester, null);
        } else {
            if (isPlaying)
                stopPlayback();
            if (soundFile != null) {
                new RingtoneSaveDialog(mediaFile.getName(), songInfo.title, this, new SongEditSaveListener(this)).dialog.show();
            }
        }
    }

    // Permissions depend on the Android version: 13 and later ask for media audio and
    // notifications, 11 and 12 for reading storage, and older versions for reading and writing
    // storage; every branch also asks for audio recording.
    public final String[] getRequiredPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO} :
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO} :
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO});
    }

    public final void updateSelectionText() {
        String text;
        // Shows the selection length, or N/A when the end lies before the start.
        if (endPosition >= startPosition)
            text = formatTime(endPosition - startPosition) + " " + getResources().getString(R.string.time_seconds);
        else
            text = "N/A";
        selectionText.setText(text);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.editor, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the save item is handled; returning false for any other item leaves it to default
        // handling.
        if (itemId != R.id.action_save)
            return false;
        saveRingtone();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground.
        stopPlayback();
    }

    // Pauses instead of stopping, so startPlayback can reset and reuse the same player; the
    // waveform's play position is set to -1.
    public final synchronized void stopPlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.pause();
        waveform.setPlayback(-1);
        isPlaying = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        playButton.setImageResource(R.drawable.ic_play1);
    }

    // offset is a pixel position, and where it falls decides the end. Before the selection,
    // playback runs to the selection start; after it, to the file end; inside it, to the selection
    // end. With a selection of 100 to 300 px, starting at 50 px plays up to 100 px.
    public final synchronized void startPlayback(int offset) {
        if (isPlaying) {
            stopPlayback();
        } else if (mediaPlayer != null) {
            try {
                startTimeMs = waveform.pixelsToMillisecs(offset);
                if (offset < startPosition) {
                    playbackEndMs = waveform.pixelsToMillisecs(startPosition);
                } else if (offset > endPosition) {
                    playbackEndMs = waveform.pixelsToMillisecs(maxScroll);
                } else {
                    playbackEndMs = waveform.pixelsToMillisecs(endPosition);
                }
                playbackOffset = 0;
                int startFrame = waveform.secondsToFrames(startTimeMs * 0.001D);
                int endFrame = waveform.secondsToFrames(playbackEndMs * 0.001D);
                // A negative byte offset from the SoundFile skips the byte-range attempt and
                // leaves playbackOffset at 0, so the existing player is seeked instead.
                int startByte = soundFile.frameToByteOffset(startFrame);
                int endByte = soundFile.frameToByteOffset(endFrame);
                if (startByte >= 0 && endByte >= 0)
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // The player is given only the byte range of the clip, so its position
                        // counts from the clip start. Setting playbackOffset to startTimeMs makes
                        // getCurrentPosition() + playbackOffset an absolute time, which
                        // updateLayout and the set-start/set-end buttons rely on.
                        // The player holds its own copy of the descriptor, so the stream is closed.
                        try (FileInputStream subset = new FileInputStream(mediaFile.getAbsolutePath())) {
                            mediaPlayer.setDataSource(subset.getFD(), startByte, endByte - startByte);
                        }
                        mediaPlayer.prepare();
                        playbackOffset = startTimeMs;
                    } catch (Exception exception) {
                        System.out.println("Exception trying to play file subset");
                        mediaPlayer.reset();
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.setDataSource(mediaFile.getAbsolutePath());
                        mediaPlayer.prepare();
                        playbackOffset = 0;
                    }
                // When playback ends on its own, it goes through stopPlayback so the icon, the
                // flag and the screen setting are reset.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public synchronized void onCompletion(MediaPlayer arg0) {
                        SongEditActivity_tiktik.this.stopPlayback();
                    }
                });
                isPlaying = true;
                // Seeks only when playbackOffset is 0, that is, for the whole-file source or a
                // clip that starts at 0 ms.
                if (playbackOffset == 0) {
                    mediaPlayer.seekTo(startTimeMs);
                }
                mediaPlayer.start();
                // The screen is kept on while playing; stopPlayback clears the flag.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                playButton.setImageResource(R.drawable.playerpause);
                updateLayout();
            } catch (Exception e) {
                return;
            }
        }
    }

    // Sets only the target, and is ignored while dragging. The target is clamped so the view
    // centre stays within 0..maxScroll; for example, maxScroll 1000, visibleWidth 400 and offset
    // 900 give a target of 800.
    public final void setScrollOffset(int offset) {
        if (!isDragging) {
            targetScroll = offset;
            if (targetScroll + visibleWidth / 2 > maxScroll)
                targetScroll = maxScroll - visibleWidth / 2;
            if (targetScroll < 0)
                targetScroll = 0;
        }
    }

    // Clamps a pixel position to 0..maxScroll, so -5 gives 0 and maxScroll + 10 gives maxScroll.
    public final int clampOffset(int val) {
        if (val < 0) {
            val = 0;
        } else if (val > maxScroll) {
            val = maxScroll;
        }
        return val;
    }
}
