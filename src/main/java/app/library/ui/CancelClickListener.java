/*
 * Button listener that only dismisses the dialog it was given, used as the cancel button of the
 * playlist removal dialog.
 */
package app.library.ui;

import android.app.Dialog;
import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public CancelClickListener(PlaylistsFragment playlistsFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
