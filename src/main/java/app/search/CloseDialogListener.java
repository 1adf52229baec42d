/*
 * Click handler that dismisses the dialog given to its constructor each time its view is tapped.
 */
package app.search;

import android.app.Dialog;
import android.view.View;

public class CloseDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
