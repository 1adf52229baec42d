// Stand-in for the permissions library's shared dialog Cancel button: closes the dialog.
package b.o.c;

import android.content.DialogInterface;

public final class b_2 implements DialogInterface.OnClickListener {
    public static final b_2 b = new b_2();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
