// Stand-in for the permissions library's rationale dialog OK button: closes the dialog and asks the system again.
package com.zipoapps.permissions;

import android.content.DialogInterface;

public final class RequestAgainClickListener implements DialogInterface.OnClickListener {
    private final MultiplePermissionsRequester requester;

    public RequestAgainClickListener(MultiplePermissionsRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        requester.askSystem();
    }
}
