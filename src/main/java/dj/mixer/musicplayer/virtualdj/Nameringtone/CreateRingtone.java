/*
 * Builds a spoken name ringtone: the user types a name and picks a prefix and a closing phrase,
 * and text-to-speech either plays the joined text or writes it to an .mp3 that is registered with
 * the media store and can be shared. The play, save and share handlers reset the shared textSpeak
 * buffer. The play handler or one of two AsyncTasks then appends prefix, name and phrase to it.
 * Below Android R the file goes to a fixed folder path and is inserted into MediaStore by path;
 * from R on, a MediaStore row is inserted first and speech is written through its file descriptor.
 * The static tts engine is created in onCreate, given a language in onInit from the saved "lng"
 * preference and shut down in onDestroy, while ringtone1 carries the last produced URI to the
 * share intent.
 */
package dj.mixer.musicplayer.virtualdj.Nameringtone;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import dj.mixer.musicplayer.virtualdj.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import com.zipoapps.premiumhelper.PremiumHelper;

import app.common.PermissionAdHelper;
import app.common.RingtonePaths;
import app.ringtone.listeners.RingtoneChoiceListener;

@SuppressLint("WrongConstant")
public class CreateRingtone extends AppCompatActivity implements TextToSpeech.OnInitListener {
    /**
     * Static so the listener classes can reach it through the class name; created anew in each
     * onCreate and stopped and shut down in onDestroy.
     */
    public static TextToSpeech tts;
    public ImageView back;
    public ImageButton btnEnable;
    /**
     * Set once in onCreate and appended to every file name, so repeated saves during one visit to
     * this screen reuse the same name; for name "Sam" and value 123 the file is
     * "sam123_namering.mp3".
     */
    public long currenttimein;
    public EditText etName;
    public File folderSave;
    /**
     * 1 means the custom phrase layout is shown and 2 that it is hidden; EnableClickListener flips
     * between them.
     */
    public int isVisible = 1;
    public LinearLayout layoutCustom;
    public LinearLayout layoutPlay;
    public LinearLayout layoutPrefix;
    public LinearLayout layoutSave;
    public SharedPreferences prefs;
    /**
     * Saving dialog, built in ShowProgressSaving.onPreExecute; the share task keeps its own
     * ProgressDialog instead.
     */
    public Dialog progress;
    /**
     * Latest ringtone URI: set by insertIntoMediaStore, by scanMediaFile below Android R, and by
     * the share task from R on; the share intent sends whatever it holds.
     */
    public Uri ringtone1;
    public ImageView save;
    public SeekBar seekbarVolume;
    public LinearLayout share;
    public ImageView text;
    /**
     * Shared speech buffer; each click handler clears it with setLength(0) before the play code or
     * a task appends to it, so text never carries over between runs.
     */
    public StringBuilder textSpeak = new StringBuilder();
    public TextView txtPhone;
    public TextView txtPrefix;
    public TextView txtVolume;

    /**
     * Writes the speech to a ringtone file behind a non-cancelable dialog, then scans it and
     * reports Saved.
     */
    public class ShowProgressSaving extends AsyncTask<Void, Void, Boolean> {
        public String nameRing;

        ShowProgressSaving() {
        }

        @Override
        public Boolean doInBackground(Void... params) {
            // Parts are joined with no separator added: prefix "Hi", name "Sam" and phrase "Please
            // answer the phone" give "HiSamPlease answer the phone". A label reading "None",
            // compared ignoring case, leaves that part out.
            if (!CreateRingtone.this.txtPrefix.getText().toString().equalsIgnoreCase("None")) {
                CreateRingtone.this.textSpeak.append(CreateRingtone.this.txtPrefix.getText().toString());
            }
            CreateRingtone.this.textSpeak.append(CreateRingtone.this.etName.getText().toString());
            if (!CreateRingtone.this.txtPhone.getText().toString().equalsIgnoreCase("None")) {
                CreateRingtone.this.textSpeak.append(CreateRingtone.this.txtPhone.getText().toString());
            }
            // Below Android R the file is written by absolute path; from R on, through a
            // MediaStore row created first.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                CreateRingtone.this.folderSave = new File(RingtonePaths.downloadRingtonePath);
                // mkdirs returns false both when the folder already exists and on failure, and the
                // path is built either way.
                if (!CreateRingtone.this.folderSave.mkdirs()) {
                    CreateRingtone.this.folderSave.mkdirs();
                }
                HashMap<String, String> myHashRender = new HashMap<>();
                // The typed name is lower-cased but otherwise used as typed, then joined with the
                // fixed timestamp and the "_namering.mp3" suffix.
                this.nameRing = CreateRingtone.this.folderSave + File.separator + CreateRingtone.this.etName.getText().toString().toLowerCase() + CreateRingtone.this.currenttimein + "_namering.mp3";
                // Clears a file and media rows left by an earlier save under the same name, which
                // the fixed timestamp makes possible.
                CreateRingtone.deleteExistingRingtone(CreateRingtone.this, this.nameRing);
                // The utterance id is the spoken text itself.
                myHashRender.put("utteranceId", CreateRingtone.this.textSpeak.toString());
                CreateRingtone.tts.synthesizeToFile(CreateRingtone.this.textSpeak.toString(), myHashRender, this.nameRing);
                // Registers the path as a ringtone in MediaStore and stores the resulting URI in
                // ringtone1.
                CreateRingtone.this.insertIntoMediaStore(this.nameRing);
            } else {
                ContentResolver resolver = CreateRingtone.this.getContentResolver();
                Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                String nameOfRingtone = CreateRingtone.this.etName.getText().toString().toLowerCase() + CreateRingtone.this.currenttimein + "_namering.mp3";
                String relativeLocation = RingtonePaths.ringtonePath;
                // Display name, added time, MIME type and relative folder; the row exists before
                // any audio is written to it.
                ContentValues values = new ContentValues(4);
                values.put("_display_name", nameOfRingtone);
                // date_added is in seconds: the millisecond clock divided by 1000, cast to int.
                values.put("date_added", Integer.valueOf((int) (System.currentTimeMillis() / 1000)));
                values.put("mime_type", "audio/mp3");
                values.put("relative_path", relativeLocation);
                // insert returns null when the row cannot be created; then nothing is written and
                // nameRing keeps its earlier value.
                Uri fileUri = resolver.insert(contentUri, values);
                if (fileUri != null) {
                    ParcelFileDescriptor fileDescriptor = null;
                    try {
                        // A FileNotFoundException is printed and leaves the descriptor null, which
                        // skips synthesis.
                        fileDescriptor = CreateRingtone.this.getContentResolver().openFileDescriptor(fileUri, "w");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (fileDescriptor != null) {
                        Bundle myHashRender2 = new Bundle();
                        myHashRender2.putString("utteranceId", CreateRingtone.this.textSpeak.toString());
                        // The last argument again uses the spoken text as the utterance id.
                        CreateRingtone.tts.synthesizeToFile(CreateRingtone.this.textSpeak.toString(), myHashRender2, fileDescriptor, CreateRingtone.this.textSpeak.toString());
                        try {
                            // Close failures are ignored.
                            fileDescriptor.close();
                        } catch (IOException e2) {
                        }
                        // From R on, nameRing holds the content URI string rather than a file
                        // path.
                        this.nameRing = fileUri.toString();
                    }
                }
            }
            // Always reports true; onPostExecute does not read the result.
            return Boolean.valueOf(true);
        }

        @Override
        public void onPostExecute(Boolean result) {
            // Nothing happens unless the saving dialog is still showing.
            if (CreateRingtone.this.progress != null && CreateRingtone.this.progress.isShowing()) {
                // The first scan runs at once. A second scan, the dialog dismissal, the Saved
                // toast and the showDelayedAd call follow 4000 ms later on a Handler created on
                // the main thread.
                CreateRingtone.scanMediaFile(CreateRingtone.this, this.nameRing);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (CreateRingtone.this.progress != null && CreateRingtone.this.progress.isShowing()) {
                            CreateRingtone.this.progress.dismiss();
                        }
                        CreateRingtone.scanMediaFile(CreateRingtone.this, ShowProgressSaving.this.nameRing);
                        Toast.makeText(CreateRingtone.this, "Saved", Toast.LENGTH_SHORT).show();
                        PermissionAdHelper.showDelayedAd(CreateRingtone.this);
                    }
                }, 4000);
            }
        }

        @Override
        public void onPreExecute() {
            // A fresh dialog is made for each run and stored on the activity so onPostExecute can
            // find and dismiss it.
            CreateRingtone.this.progress = new Dialog(CreateRingtone.this);
            View view = LayoutInflater.from(CreateRingtone.this).inflate(R.layout.save_dialog, null);
            CreateRingtone.this.progress.setContentView(view);
            CreateRingtone.this.progress.setCancelable(false);
            CreateRingtone.this.progress.show();
        }
    }

    /**
     * Same synthesis steps as ShowProgressSaving, followed by an ACTION_SEND chooser for the
     * produced audio.
     */
    public class ShowProgressShare extends AsyncTask<Void, Void, Boolean> {
        public ProgressDialog progress = null;
        public String nameRing;

        ShowProgressShare() {
        }

        @Override
        public Boolean doInBackground(Void... params) {
            if (!CreateRingtone.this.txtPrefix.getText().toString().equalsIgnoreCase("None")) {
                CreateRingtone.this.textSpeak.append(CreateRingtone.this.txtPrefix.getText().toString());
            }
            CreateRingtone.this.textSpeak.append(CreateRingtone.this.etName.getText().toString());
            if (!CreateRingtone.this.txtPhone.getText().toString().equalsIgnoreCase("None")) {
                CreateRingtone.this.textSpeak.append(CreateRingtone.this.txtPhone.getText().toString());
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                CreateRingtone.this.folderSave = new File(RingtonePaths.downloadRingtonePath);
                if (!CreateRingtone.this.folderSave.mkdirs()) {
                    CreateRingtone.this.folderSave.mkdirs();
                }
                HashMap<String, String> myHashRender = new HashMap<>();
                this.nameRing = CreateRingtone.this.folderSave + File.separator + CreateRingtone.this.etName.getText().toString().toLowerCase() + CreateRingtone.this.currenttimein + "_namering.mp3";
                CreateRingtone.deleteExistingRingtone(CreateRingtone.this, this.nameRing);
                myHashRender.put("utteranceId", CreateRingtone.this.textSpeak.toString());
                CreateRingtone.tts.synthesizeToFile(CreateRingtone.this.textSpeak.toString(), myHashRender, this.nameRing);
                // Below R this sets ringtone1 to the inserted MediaStore URI, but the scan at the
                // end of this method then replaces it with a file URI.
                CreateRingtone.this.insertIntoMediaStore(this.nameRing);
            } else {
                ContentResolver resolver = CreateRingtone.this.getContentResolver();
                Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                String nameOfRingtone = CreateRingtone.this.etName.getText().toString().toLowerCase() + CreateRingtone.this.currenttimein + "_namering.mp3";
                String relativeLocation = RingtonePaths.ringtonePath;
                ContentValues values = new ContentValues(4);
                values.put("_display_name", nameOfRingtone);
                values.put("date_added", Integer.valueOf((int) (System.currentTimeMillis() / 1000)));
                values.put("mime_type", "audio/mp3");
                values.put("relative_path", relativeLocation);
                Uri fileUri = resolver.insert(contentUri, values);
                if (fileUri != null) {
                    ParcelFileDescriptor fileDescriptor = null;
                    try {
                        fileDescriptor = CreateRingtone.this.getContentResolver().openFileDescriptor(fileUri, "w");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (fileDescriptor != null) {
                        Bundle myHashRender2 = new Bundle();
                        myHashRender2.putString("utteranceId", CreateRingtone.this.textSpeak.toString());
                        CreateRingtone.tts.synthesizeToFile(CreateRingtone.this.textSpeak.toString(), myHashRender2, fileDescriptor, CreateRingtone.this.textSpeak.toString());
                        try {
                            fileDescriptor.close();
                        } catch (IOException e2) {
                        }
                        this.nameRing = fileUri.toString();
                        // From R on, the share intent uses this content URI directly, because
                        // scanMediaFile leaves ringtone1 untouched on these versions.
                        CreateRingtone.this.ringtone1 = fileUri;
                    }
                }
            }
            // Scans on the background thread before returning, unlike the saving task, which scans
            // in onPostExecute.
            CreateRingtone.scanMediaFile(CreateRingtone.this, this.nameRing);
            return Boolean.valueOf(true);
        }

        @Override
        public void onPostExecute(Boolean result) {
            // The chooser opens 3000 ms after the task ends, right after the dialog is dismissed;
            // any exception there is logged, not thrown.
            if (this.progress != null && this.progress.isShowing()) {
                Log.e("", "Share file path" + CreateRingtone.this.ringtone1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShowProgressShare.this.progress.dismiss();
                        try {
                            CreateRingtone.scanMediaFile(CreateRingtone.this, ShowProgressShare.this.nameRing);
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("audio/*");
                            intent.putExtra(Intent.EXTRA_STREAM, CreateRingtone.this.ringtone1);
                            CreateRingtone.this.startActivity(Intent.createChooser(intent, "Share File"));
                        } catch (Exception e) {
                            Log.e("", "Error :: " + e.getMessage());
                        }
                    }
                }, 3000);
            }
        }

        @Override
        public void onPreExecute() {
            // Stored in this task's own field, not in the activity's progress.
            this.progress = new ProgressDialog(CreateRingtone.this);
            this.progress.setMessage("Please Wait , Creating Ringtone ...");
            this.progress.setCancelable(false);
            this.progress.show();
        }
    }

    /**
     * Toggles the custom phrase layout and the checkbox image; isVisible values other than 1 and 2
     * do nothing.
     */
    public class EnableClickListener implements View.OnClickListener {
        public EnableClickListener() {
        }

        @Override
        public void onClick(View v) {
            if (CreateRingtone.this.isVisible == 1) {
                CreateRingtone.this.layoutCustom.setVisibility(View.GONE);
                CreateRingtone.this.btnEnable.setBackgroundResource(R.drawable.checkbox_unfill);
                CreateRingtone.this.isVisible = 2;
            } else if (CreateRingtone.this.isVisible == 2) {
                CreateRingtone.this.layoutCustom.setVisibility(View.VISIBLE);
                CreateRingtone.this.btnEnable.setBackgroundResource(R.drawable.checkbox_fill);
                CreateRingtone.this.isVisible = 1;
            }
        }
    }

    /**
     * Stops current speech and offers a fixed list of ringing phrases; RingtoneChoiceListener
     * receives this listener and the same array to handle the pick.
     */
    public class SetTextClickListener implements View.OnClickListener {
        public final CreateRingtone createRingtone = CreateRingtone.this;

        public SetTextClickListener() {
        }

        @Override
        public void onClick(View v) {
            if (CreateRingtone.tts != null) {
                CreateRingtone.tts.stop();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(CreateRingtone.this);
            builder.setTitle("Set Text");
            CharSequence[] sequences = new CharSequence[]{"Your Phone is ringing, please answer the phone", "Please answer the phone", "Your phone is ringing", "Please pick up call", "Someone is calling you, take your phone", "Please receive your call", "Please check your phone, Call is receiving", "Your phone is ringing please take a look"};
            builder.setItems(sequences, new RingtoneChoiceListener(this, sequences));
            AlertDialog ad = builder.create();
            ad.show();
        }
    }

    /**
     * Deletes the file only if it exists, then removes MediaStore rows whose _data column equals
     * the path; errors from either step are only logged.
     */
    public static void deleteExistingRingtone(CreateRingtone context, String ringtonePath) {
        try {
            File f = new File(ringtonePath);
            if (f.exists()) {
                f.delete();
                try {
                    Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(ringtonePath);
                    Log.e("", "=====Enter ====" + contentUri);
                    context.getContentResolver().delete(contentUri, "_data=?", new String[]{ringtonePath});
                } catch (Exception e) {
                    Log.e("", "=====Error ====" + e);
                }
            }
        } catch (Exception e1) {
            Log.e("", "=====Error ====" + e1);
        }
    }

    /**
     * Display name and title are the part after the last '/', so "/a/b/sam123_namering.mp3"
     * becomes "sam123_namering.mp3".
     */
    public void insertIntoMediaStore(String filePath) {
        String mPath = filePath.substring(filePath.lastIndexOf("/") + 1);
        // File.length gives 0 when the file does not exist yet, and the int cast keeps only the
        // low 32 bits.
        int size = (int) new File(filePath).length();
        ContentValues cv = new ContentValues();
        cv.put("_display_name", mPath);
        cv.put("title", mPath);
        cv.put("_size", Integer.valueOf(size));
        cv.put("mime_type", "audio/mp3");
        cv.put("artist", getResources().getString(R.string.app_name));
        // These flags mark the entry as a ringtone only.
        cv.put("is_ringtone", Boolean.valueOf(true));
        cv.put("is_notification", Boolean.valueOf(false));
        cv.put("is_alarm", Boolean.valueOf(false));
        cv.put("is_music", Boolean.valueOf(false));
        Uri mUri;
        try {
            mUri = MediaStore.Audio.Media.getContentUriForPath(filePath);
            // getContentUriForPath can give null; then nothing is inserted and ringtone1 keeps its
            // old value.
            if (mUri == null) {
                return;
            }
            // Removes any row for the same path first so the insert does not add a second entry;
            // any exception in these steps is swallowed.
            getContentResolver().delete(mUri, "_data=?", new String[]{filePath});
            this.ringtone1 = getApplicationContext().getContentResolver().insert(mUri, cv);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        PermissionAdHelper.registerAdLifecycle(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_createringtone);
        PermissionAdHelper.showAppOpenAd(this);
        // The reflective call is made from Android N on; if the method is missing or fails, the
        // exception is printed and setup continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Lets file:// URIs be passed to other apps
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.text = findViewById(R.id.playicon);
        this.back = findViewById(R.id.back);
        this.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateRingtone.this.onBackPressed();
            }
        });
        this.prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        Log.e("", "Key " + this.prefs.getInt("Key", 0));
        Log.e("", "Language" + this.prefs.getString("lng", "en_US"));
        this.currenttimein = System.currentTimeMillis();
        // The activity serves as both context and OnInitListener, so onInit below runs when the
        // engine is ready.
        tts = new TextToSpeech(this, this);
        this.isVisible = 1;
        this.layoutPlay = findViewById(R.id.play);
        this.layoutSave = findViewById(R.id.save);
        this.layoutPrefix = findViewById(R.id.lnr_custom_L);
        this.layoutCustom = findViewById(R.id.lnr_custom);
        this.etName = findViewById(R.id.edit_txt);
        this.txtPrefix = findViewById(R.id.txt_refix);
        // Default prefix and closing phrase; the dialogs can replace either, and "None" drops it
        // from the spoken text.
        this.txtPrefix.setText("Hey");
        this.txtPhone = findViewById(R.id.txt_phone);
        this.txtPhone.setText("Your Phone is ringing , please answer the phone ");
        // Tapping the custom layout opens the phrase list, while btnEnable hides or shows that
        // layout.
        this.layoutCustom.setOnClickListener(new SetTextClickListener());
        this.btnEnable = findViewById(R.id.btn_enable);
        this.btnEnable.setOnClickListener(new EnableClickListener());
        this.txtVolume = findViewById(R.id.textViewVolume);
        this.seekbarVolume = findViewById(R.id.seekBarVolume);
        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // With 15 steps, step 7 shows 46% (700/15, truncated).
        int currentVolume = (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.txtVolume.setText(currentVolume + "%");
        this.seekbarVolume.setProgress(currentVolume);
        this.save = findViewById(R.id.btn_save1);
        this.share = findViewById(R.id.btn_share1);
        this.layoutSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CreateRingtone.tts != null) {
                    CreateRingtone.tts.stop();
                }
                // A name of only whitespace is rejected before the buffer is cleared or a task
                // starts.
                if (CreateRingtone.this.etName.getText().toString().trim().isEmpty()) {
                    Toast.makeText(CreateRingtone.this.getApplicationContext(), "Please Enter the name !", Toast.LENGTH_LONG).show();
                    return;
                }
                CreateRingtone.this.textSpeak.setLength(0);
                new ShowProgressSaving().execute();
            }
        });
        this.seekbarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
                // Reverse of the percent mapping, truncated. With 15 steps, 46% gives 690/100 = 6.9,
                // so step 6.
                float volumeProgress = (float) (progress * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                Log.d("Volume", volumeProgress + "'1");
                volumeProgress /= 100.0f;
                Log.d("Volume", volumeProgress + "'2");
                CreateRingtone.this.txtVolume.setText(progress + "%");
                // Makes the hardware volume keys adjust the music stream while this screen is
                // shown.
                CreateRingtone.this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                try {
                    // No flags: no system volume UI is shown. Failures are ignored.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volumeProgress, 0);
                } catch (Exception e) {
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.layoutPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buffer is cleared before the empty-name check, unlike in the save and share
                // handlers.
                CreateRingtone.this.textSpeak.setLength(0);
                if (CreateRingtone.this.etName.getText().toString().trim().isEmpty()) {
                    Toast.makeText(CreateRingtone.this.getApplicationContext(), "Please Enter the name !", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!CreateRingtone.this.txtPrefix.getText().toString().equalsIgnoreCase("None")) {
                    CreateRingtone.this.textSpeak.append(CreateRingtone.this.txtPrefix.getText().toString());
                }
                CreateRingtone.this.textSpeak.append(CreateRingtone.this.etName.getText().toString());
                if (!CreateRingtone.this.txtPhone.getText().toString().equalsIgnoreCase("None")) {
                    CreateRingtone.this.textSpeak.append(CreateRingtone.this.txtPhone.getText().toString());
                }
                if (CreateRingtone.tts != null) {
                    // A second tap while speaking stops playback and restores the play icon
                    // instead of restarting.
                    if (CreateRingtone.tts.isSpeaking()) {
                        CreateRingtone.this.text.setImageDrawable(AppCompatResources.getDrawable(CreateRingtone.this, R.drawable.ic_play1));
                        CreateRingtone.tts.stop();
                        return;
                    }
                    CreateRingtone.this.text.setImageDrawable(AppCompatResources.getDrawable(CreateRingtone.this, R.drawable.playerpause));
                    HashMap<String, String> myHashRender = new HashMap<>();
                    myHashRender.put("utteranceId", CreateRingtone.this.textSpeak.toString());
                    // QUEUE_FLUSH drops anything pending, so only this text plays.
                    CreateRingtone.tts.speak(CreateRingtone.this.textSpeak.toString(), TextToSpeech.QUEUE_FLUSH, myHashRender);
                    // The listener is replaced on each play tap, after speak has been called.
                    CreateRingtone.tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {
                        }

                        @Override
                        public void onDone(String utteranceId) {
                            // The engine calls this on its own thread; the icon changes on the UI thread.
                            CreateRingtone.this.runOnUiThread(() -> CreateRingtone.this.text.setImageDrawable(AppCompatResources.getDrawable(CreateRingtone.this, R.drawable.ic_play1)));
                        }

                        @Override
                        public void onError(String utteranceId) {
                        }
                    });
                }
            }
        });
        // Opens SaveNameRingtone with "from" set to "activity"; FLAG_ACTIVITY_CLEAR_TOP closes
        // activities above an existing instance of it.
        this.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(CreateRingtone.this, SaveNameRingtone.class);
                mIntent.putExtra("from", "activity");
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                CreateRingtone.this.startActivity(mIntent);
            }
        });
        this.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PremiumHelper.Companion.getInstance().ignoreNextAppStart();
                if (CreateRingtone.tts != null) {
                    CreateRingtone.tts.stop();
                }
                if (CreateRingtone.this.etName.getText().toString().trim().isEmpty()) {
                    Toast.makeText(CreateRingtone.this.getApplicationContext(), "Please Enter the name !", Toast.LENGTH_LONG).show();
                    return;
                }
                CreateRingtone.this.textSpeak.setLength(0);
                new ShowProgressShare().execute();
            }
        });
        // The first entry, "None", removes the prefix from the spoken text.
        this.layoutPrefix.setOnClickListener(new PrefixClickListener(this, new CharSequence[]{"None", "Hey", "Hi", "Mister", "Miss", "Doctor", "Dear", "Excuse me", "Officer", "Detective", "Cornel", "Chief", "What’s up"}));
    }

    @Override
    public void onDestroy() {
        // Stop and then shutdown release the engine; the static field still points to it until the
        // next onCreate.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        String message;
        // The language comes from the "lng" preference with '_' turned into '-', so "en_US"
        // becomes the tag "en-US".
        if (status == TextToSpeech.SUCCESS) {
            if (this.prefs == null) {
                this.prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
            }
            int result = tts.setLanguage(Locale.forLanguageTag(this.prefs.getString("lng", "en_US").replace('_', '-')));
            // Any result other than missing language data or an unsupported language is accepted
            // silently.
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                return;
            }
            message = "Language is not supported";
        } else {
            // Both failure cases are only logged; no message is shown to the user.
            message = "Initilization Failed";
        }
        Log.e("TTS", message);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds a file URI from the given string, whether it holds a path or a content URI string,
     * and broadcasts a media scan request for it; below R it also stores that URI in ringtone1.
     */
    public static void scanMediaFile(CreateRingtone context, String enterPath) {
        Uri mUri = Uri.fromFile(new File(enterPath));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            context.ringtone1 = mUri;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, mUri));
    }
}
