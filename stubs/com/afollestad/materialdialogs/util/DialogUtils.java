// Stand-in for material-dialogs' DialogUtils: the button text colours of a dialog.
package com.afollestad.materialdialogs.util;

import android.content.Context;
import android.content.res.ColorStateList;

public class DialogUtils {
    public static ColorStateList getActionTextStateList(Context context, int color) {
        return ColorStateList.valueOf(color);
    }
}
