/*
 * Stateless static helpers that build strings from parts and read or color a TextView's text, so
 * callers need no setup and no order of calls.
 */
package util.text;

import android.content.Context;
import android.widget.TextView;

/**
 * Small text helpers for the screens.
 */
public final class StringConcat {
    public static StringBuilder builderOf(String s) {
        return new StringBuilder().append(s);
    }

    /** Joins the parts in order. */
    public static String concat(String... parts) {
        // No parts gives an empty result, and a null element is joined as the four letters null,
        // since String.join uses String.valueOf on each one.
        return String.join("", parts);
    }

    public static void setTextColorRes(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    public static boolean textEquals(TextView textView, String text) {
        // A null text argument gives false, because String.equals never matches null.
        return textView.getText().toString().equals(text);
    }
}
