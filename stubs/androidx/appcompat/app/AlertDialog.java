// Stand-in for AndroidX AlertDialog; its Builder shows a framework AlertDialog from the params.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns a framework AlertDialog, unlike AndroidX's; only title, message, two buttons
         * apply.
         */
        public android.app.AlertDialog show() {
            return new android.app.AlertDialog.Builder(context).setTitle(P.mTitle).setMessage(P.mMessage)
                    .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
                    .setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener).show();
        }
    }
}
