/*
 * On click, stops any running speech and opens a titled list dialog of the given prefix choices;
 * the picked entry is written into the activity's prefix label, which the play, save and share
 * paths read unless it reads "None".
 */
package dj.mixer.musicplayer.virtualdj.Nameringtone;

import android.content.DialogInterface;
import android.view.View;

public class  PrefixClickListener implements android.view.View.OnClickListener {
    public final CreateRingtone ringtone;
    public final CharSequence[] sequences;

    public class selectListener implements android.content.DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which indexes the array passed to the constructor, so picking the first entry of the
            // activity's list sets "None".
            ringtone.txtPrefix.setText(sequences[which]);
        }

    }

    public PrefixClickListener(CreateRingtone ringtone, CharSequence charsequence[]) {
        this.ringtone = ringtone;
        sequences = charsequence;
    }

    @Override
    public void onClick(View view) {
        if (CreateRingtone.tts != null)
            CreateRingtone.tts.stop();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ringtone);
        builder.setTitle("Add Prefix");
        builder.setItems(sequences, new selectListener());
        android.app.AlertDialog alertdialog = builder.create();
        alertdialog.show();
    }
}
