/*
 * Opens an untitled dialog that cannot be dismissed by back or outside taps and asks for a
 * playlist name. The Create button hands the fragment, text field and dialog to
 * CreatePlaylistClickListener, and Cancel hands the fragment and dialog to CancelClickListener.
 */
package app.library.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import dj.mixer.musicplayer.virtualdj.R;

import java.util.Objects;

/**
 * Opens the name prompt that creates a playlist.
 */
public class AddPlaylistClickListener implements View.OnClickListener {
    public final PlaylistsFragment fragment;

    public AddPlaylistClickListener(PlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Throws NullPointerException if the fragment is not attached to an activity when the
        // click arrives.
        Dialog dialog = new Dialog(Objects.requireNonNull(fragment.getActivity()), R.style.DialogTheme2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.enter_name_dialog);
        // Replaces the default window background with a transparent one, so only the layout's own
        // drawing shows.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With both settings off, back presses and taps outside the dialog do not close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        EditText editText = dialog.findViewById(R.id.et_name);
        TextView create = dialog.findViewById(R.id.tv_save_rkappzia);
        ((TextView) dialog.findViewById(R.id.tv_title_rkappzia)).setText("Create New Playlist");
        editText.setHint("Playlist Name");
        create.setText("Create");
        create.setOnClickListener(new CreatePlaylistClickListener(fragment, editText, dialog));
        dialog.findViewById(R.id.tv_cancel_rkappzia).setOnClickListener(new CancelClickListener(fragment, dialog));
        dialog.show();
    }
}
