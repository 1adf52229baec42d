// Stand-in for the permissions library's rationale dialog OK button: closes the dialog and asks the system again.
package b.o.c;

import android.content.DialogInterface;

import com.zipoapps.permissions.MultiplePermissionsRequester;

public final class d implements DialogInterface.OnClickListener {
    private final MultiplePermissionsRequester requester;

    public d(MultiplePermissionsRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        requester.askSystem();
    }
}
