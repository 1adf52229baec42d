package app.ringtone.ui;

import dj.mixer.musicplayer.virtualdj.AudioCutter.SongEditActivity_tiktik;

import java.io.File;

/**
 * OK in the save dialog: writes the cut as folder + name + extension and saves it with the
 * chosen type.
 */
public class SongEditSaveListener implements RingtoneSaveDialog.SaveCallback {
    public final SongEditActivity_tiktik activity;

    public SongEditSaveListener(SongEditActivity_tiktik activity) {
        this.activity = activity;
    }

    @Override
    public void onSave(RingtoneSaveDialog dialog) {
        String name = dialog.fileNameInput.getText().toString();
        activity.new SaveTask(new File(dialog.folderPath + name + dialog.extension), name, dialog.selectedType).execute();
    }
}
