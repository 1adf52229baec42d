// Stand-in for AndroidX AlertDialog (t.b.c.l); its Builder (a) shows a framework AlertDialog from the params.
package t.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class l {
    public static class a {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        public AlertDialog b() {
            return new AlertDialog.Builder(context).setTitle(a.d).setMessage(a.f)
                    .setPositiveButton(a.g, a.h).setNegativeButton(a.i, a.j).show();
        }
    }
}
