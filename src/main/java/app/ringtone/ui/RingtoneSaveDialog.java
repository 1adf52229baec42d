/*
 * Shows a save dialog for an audio file. The constructor splits the file name into an editable
 * base name and a kept extension, then fills a custom MaterialDialog layout with name and title
 * fields and a four-entry type spinner. Each name edit and each spinner selection checks whether
 * folderPath plus name plus extension already exists, and shows or hides the error text to match.
 * The OK button hands this whole object to SaveCallback.
 */
package app.ringtone.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.util.DialogUtils;

import dj.mixer.musicplayer.virtualdj.AudioCutter.Songlist_tiktik;
import dj.mixer.musicplayer.virtualdj.R;

import java.io.File;
import java.util.ArrayList;

@SuppressLint({"WrongConstant"})
public class RingtoneSaveDialog implements TextWatcher {
    public final MaterialDialog dialog;
    public final TextView errorView;
    public EditText fileNameInput;
    // Prefix for the existence check. It starts as Songlist_tiktik.cacheDirectory and becomes
    // saveDirectory once spinner position 0 is selected.
    public String folderPath;
    // True only when the extension, ignoring case, is one of the seven listed audio extensions;
    // that extension was then cut from the shown name.
    public boolean hasAudioExtension;
    public SaveCallback callback;
    // Text from the last dot to the end, dot included, in its original case; it is appended again
    // on every existence check.
    public final String extension;
    // Spinner position: 0 ringtone, 1 notification, 2 alarm, 3 music, following the order of
    // typeNames.
    public int selectedType;
    public final Spinner typeSpinner;
    public final ArrayList<String> typeNames;
    public final EditText titleInput;

    public interface SaveCallback {
        void onSave(RingtoneSaveDialog dialog);
    }

    public class TypeSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            selectedType = pos;
            if (pos == 0) {
                // Only position 0 changes the folder; other positions leave folderPath as it was.
                folderPath =Songlist_tiktik.saveDirectory;
            }
            // Recheck the current name because the folder may have just changed.
            updateErrorVisibility(fileNameInput.getText());
        }

        @Override
        public void onNothingSelected(AdapterView parent) {
        }
    }

    @SuppressLint({"ResourceType"})
    public RingtoneSaveDialog(String filename, String title, Activity activity, SaveCallback callback) {
        String fileName = filename;
        // The name must contain a dot; with none, lastIndexOf gives -1 and substring throws. For
        // "a.b.Mp3" this yields ".Mp3".
        this.extension = filename.substring(fileName.lastIndexOf('.'));
        String extension = this.extension.toLowerCase();
        // Strip a known audio extension from the name shown for editing
        if (extension.equals(".mp3") || extension.equals(".aac") || extension.equals(".wav") || extension.equals(".amr") || extension.equals(".m4a") || extension.equals(".3gp") || extension.equals(".3gpp")) {
            this.hasAudioExtension = true;
            // For example, "song.MP3" is shown as "song", while "clip.ogg" is not in the list and
            // is shown whole.
            fileName = fileName.substring(0, fileName.lastIndexOf('.'));
        }
        this.callback = callback;

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.customView(R.layout.file_save1, false);
        builder.positiveText(R.string.ok);
        builder = builder.negativeText(R.string.cancel);
        builder.positiveColor = DialogUtils.getActionTextStateList(builder.context, activity.getResources().getColor(R.color.black));
        builder.positiveColorSet = true;
        builder.backgroundColor = activity.getResources().getColor(R.color.white);
        builder.negativeColor = DialogUtils.getActionTextStateList(builder.context, activity.getResources().getColor(R.color.black));
        builder.negativeColorSet = true;

        builder.callback = new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                // Passes the dialog itself, so the callback can read the name, title,
                // selectedType, folderPath and extension from it.
                RingtoneSaveDialog.this.callback.onSave(RingtoneSaveDialog.this);
            }
        };

        this.dialog = new MaterialDialog(builder);
        View view = this.dialog.builder.customView;
        // List order fixes the spinner positions and so the meaning of selectedType.
        this.typeNames = new ArrayList();
        this.typeNames.add(activity.getResources().getString(R.string.type_ringtone));
        this.typeNames.add(activity.getResources().getString(R.string.type_notification));
        this.typeNames.add(activity.getResources().getString(R.string.type_alarm));
        this.typeNames.add(activity.getResources().getString(R.string.type_music));
        this.errorView = view.findViewById(R.id.txtError1);
        this.errorView.setVisibility(View.GONE);
        this.folderPath =Songlist_tiktik.cacheDirectory;
        this.fileNameInput = view.findViewById(R.id.filename);
        // errorView, folderPath and extension must already be set, because the setText call below
        // fires onTextChanged, which checks the initial name.
        this.fileNameInput.addTextChangedListener(this);
        this.fileNameInput.setText(fileName);
        this.titleInput = view.findViewById(R.id.title);
        this.titleInput.setText(title);
        ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.spinner_item, this.typeNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.typeSpinner = view.findViewById(R.id.typeSpinner1);
        this.typeSpinner.setAdapter(adapter);
        this.typeSpinner.setOnItemSelectedListener(new TypeSelectedListener());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Runs on every edit, including the constructor's own setText.
        updateErrorVisibility(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    // Shows the error text when a file with this name already exists
    public void updateErrorVisibility(CharSequence str) {
        // With name "song" and extension ".mp3", the checked path is folderPath followed directly
        // by "song.mp3", with no separator added.
        if (new File(this.folderPath + str + this.extension).exists()) {
            this.errorView.setVisibility(View.VISIBLE);
        } else {
            this.errorView.setVisibility(View.GONE);
        }
    }
}
