/*
 * Builds button drawables for the rate bar dialog from a style: a rounded rectangle filled with
 * the button color, and a ripple over it whose colors follow the pressed, enabled and disabled
 * states.
 */
package premium.rate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class RateBarDrawablesKt {
    public static final GradientDrawable createCornerBackground(Context context, RateBarDialogStyle style) {
        GradientDrawable background = new GradientDrawable();
        // The radius is 8 dp converted with the system density and truncated to whole pixels; at
        // density 2.75 it is 22.
        background.setCornerRadius((int) (8 * Resources.getSystem().getDisplayMetrics().density));
        background.setColor(ContextCompat.getColor(context, style.buttonColor));
        return background;
    }

    public static final RippleDrawable createRippleDrawable(Context context, RateBarDialogStyle style, RateBarDialogStyle defaultRateBarStyle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(defaultRateBarStyle, "defaultRateBarStyle");
        int normalColor = ContextCompat.getColor(context, defaultRateBarStyle.buttonColor);
        // Pressed and disabled colors fall back to the default style when the given style leaves
        // them null; the default must then hold a value, because it is unboxed with intValue.
        int pressedColor = ContextCompat.getColor(context, style.pressedButtonColor == null ? defaultRateBarStyle.pressedButtonColor.intValue() : style.pressedButtonColor.intValue());
        Integer disabledColor = style.disabledButtonColor;
        if (disabledColor == null) {
            disabledColor = defaultRateBarStyle.disabledButtonColor;
        }
        // The first matching state set wins: pressed precedes enabled because a pressed button is
        // also enabled, and the empty set catches the disabled case.
        return new RippleDrawable(new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_enabled}, new int[0]}, new int[]{pressedColor, normalColor, ContextCompat.getColor(context, disabledColor.intValue())}), createCornerBackground(context, style), null);
    }
}
