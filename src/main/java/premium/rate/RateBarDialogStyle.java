/*
 * Immutable value holder for the rate bar dialog's colors. The colors read by the drawable
 * builders are resource ids resolved with ContextCompat.getColor, and those builders fill a null
 * pressed or disabled color from a default style. Only buttonColor is a plain int; the other five
 * are nullable, and equals, hashCode and toString all cover the six fields.
 */
package premium.rate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RateBarDialogStyle {
    public final int buttonColor;
    public final Integer buttonTextColor;
    public final Integer disabledButtonColor;
    public final Integer pressedButtonColor;
    public final Integer backgroundColor;
    public final Integer textColor;

    /**
     * The parameter order differs from the field order: buttonTextColor comes last here, and the
     * marker argument is ignored.
     */
    public RateBarDialogStyle(int buttonColor, Integer disabledButtonColor, Integer pressedButtonColor, Integer backgroundColor, Integer textColor, Integer buttonTextColor, DefaultConstructorMarker marker) {
        this.buttonColor = buttonColor;
        this.disabledButtonColor = disabledButtonColor;
        this.pressedButtonColor = pressedButtonColor;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.buttonTextColor = buttonTextColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RateBarDialogStyle)) {
            return false;
        }
        RateBarDialogStyle other = (RateBarDialogStyle) obj;
        if (this.buttonColor != other.buttonColor) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so unset optional colors compare equal.
        if (!Intrinsics.areEqual(this.disabledButtonColor, other.disabledButtonColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pressedButtonColor, other.pressedButtonColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundColor, other.backgroundColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textColor, other.textColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonTextColor, other.buttonTextColor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the multiplier 31 in the order buttonColor, disabled,
        // pressed, background, text, buttonText, and a null adds 0; with buttonColor 2 and every
        // other field null the result is 2 × 31^5 = 57258302. Int overflow simply wraps.
        int result = this.buttonColor * 31;
        Integer disabled = this.disabledButtonColor;
        int withDisabled = (result + (disabled == null ? 0 : disabled.hashCode())) * 31;
        Integer pressed = this.pressedButtonColor;
        int withPressed = (withDisabled + (pressed == null ? 0 : pressed.hashCode())) * 31;
        Integer background = this.backgroundColor;
        int withBackground = (withPressed + (background == null ? 0 : background.hashCode())) * 31;
        Integer text = this.textColor;
        int withText = (withBackground + (text == null ? 0 : text.hashCode())) * 31;
        Integer buttonText = this.buttonTextColor;
        return withText + (buttonText != null ? buttonText.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RateBarDialogStyle(buttonColor=");
        builder.append(this.buttonColor);
        builder.append(", disabledButtonColor=");
        builder.append(this.disabledButtonColor);
        builder.append(", pressedButtonColor=");
        builder.append(this.pressedButtonColor);
        builder.append(", backgroundColor=");
        builder.append(this.backgroundColor);
        builder.append(", textColor=");
        builder.append(this.textColor);
        builder.append(", buttonTextColor=");
        builder.append(this.buttonTextColor);
        builder.append(')');
        return builder.toString();
    }
}
