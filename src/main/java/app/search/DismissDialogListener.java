/*
 * Click handler that dismisses its dialog on every tap. The class and onClick are final, so a
 * subclass cannot change this.
 */
package app.search;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    /** {@inheritDoc} */
    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
