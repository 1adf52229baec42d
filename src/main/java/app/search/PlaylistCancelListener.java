/*
 * Cancel handler for a playlist dialog. Any tap on its view dismisses the dialog given to the
 * constructor.
 */
package app.search;

import android.app.Dialog;
import android.view.View;

import dj.mixer.musicplayer.virtualdj.Activity.PlaylistDetailsActivity;

public class PlaylistCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public PlaylistCancelListener(PlaylistDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
