/*
 * Opens a dialog that lets the user rename the mix file at a row, then moves the file, stores the
 * new path in the adapter's paths list and redraws the list. The dialog shows the current name
 * without ".mp3", and ".mp3" is appended to the saved name, so the files keep that extension.
 * Renamed files stay in their original folder. The name, path and position are captured when the
 * listener is built, so the dialog acts on that row's values.
 */
package app.library.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import dj.mixer.musicplayer.virtualdj.R;

import java.io.File;

public class RenameClickListener implements View.OnClickListener {
    public final ActivityMixesAdapter adapter;
    public final String name;
    public final String path;
    public final int position;

    public RenameClickListener(ActivityMixesAdapter adapter, String name, String path, int position) {
        this.adapter = adapter;
        this.name = name;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(adapter.activity, R.style.DialogTheme2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.enter_name_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither the back key nor a touch outside closes the dialog, so it closes only through
        // Save on success or through Cancel.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final EditText nameField = dialog.findViewById(R.id.et_name);
        // replace strips every ".mp3" in the name, so "set.mp3" shows as "set" and "a.mp3b.mp3"
        // shows as "ab".
        nameField.setText(this.name.replace(".mp3", ""));
        // Places the cursor after the last character of the name shown.
        nameField.setSelection(name.replace(".mp3", "").length());
        dialog.findViewById(R.id.tv_save_rkappzia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving the name unchanged gives a target equal to file, so the exists test does
                // not block it and renameTo decides the result.
                File file = new File(path);
                // Keep the renamed file in the same folder as the original
                File target = new File(file.getParent(), nameField.getText().toString() + ".mp3");
                // Another file of that name is not overwritten; on failure the dialog stays open.
                if ((target.exists() && !target.equals(file)) || !file.renameTo(target)) {
                    Toast.makeText(adapter.activity, "Rename failed", Toast.LENGTH_LONG).show();
                    return;
                }
                // Storing the new path at the captured position lets later taps on this row find
                // the file under its new name.
                adapter.paths.set(position, target.getPath());
                Toast.makeText(adapter.activity, "Renamed Successfully", Toast.LENGTH_LONG).show();
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel_rkappzia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
