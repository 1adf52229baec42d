// Stand-in for AndroidX AlertController: its AlertParams (b_2) as the callers name the fields.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    public static class b_2 {
        public CharSequence d, f, g, i;
        public DialogInterface.OnClickListener h, j;
    }
}
