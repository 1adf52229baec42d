package app.search;

import android.app.Dialog;
import android.view.View;

import dj.mixer.musicplayer.virtualdj.Activity.MixerActivity;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    /** {@inheritDoc} */
    @Override
    public final void onClick(View v) {
        boolean[] flags = MixerActivity.flags;
        // The click only dismisses the dialog; the clicked view is not used.
        this.dialog.dismiss();
    }
}
