/*
 * Supplies rate bar drawables for the smiley style: a smile icon chosen by position and a circular
 * background that tracks the item's enabled and selected states. The background colors come from
 * the dialog's current style, with a built-in disabled color when the style sets none.
 */
package premium.rate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;

import kotlin.jvm.internal.Intrinsics;

import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

import dj.mixer.musicplayer.virtualdj.R;

import androidx.core.content.ContextCompat;

public final class SmileDrawableFactory implements RateBarDialog.DrawableProvider {
    public final RateBarDialog dialog;

    public SmileDrawableFactory(RateBarDialog rateBarDialog) {
        this.dialog = rateBarDialog;
    }

    @Override
    public final Drawable getBackground(int position) {
        Context context = this.dialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        RateBarDialogStyle style = this.dialog.getStyle();
        Intrinsics.checkNotNullParameter(style, "style");
        StateListDrawable stateListDrawable = new StateListDrawable();
        // A negative attribute id matches only when that state is absent, so this entry applies to
        // disabled items.
        int[] disabledState = {-android.R.attr.state_enabled};
        OvalShape disabledOval = new OvalShape();
        disabledOval.resize(50.0f, 50.0f);
        ShapeDrawable disabledShape = new ShapeDrawable(disabledOval);
        disabledShape.getPaint().setColor(Color.TRANSPARENT);
        disabledShape.getPaint().setStyle(Paint.Style.FILL);
        // Null falls back to the rate_us_cta_btn_disabled color resource; the transparent color
        // set just above is overwritten here.
        Integer disabledColor = style.disabledButtonColor;
        disabledShape.getPaint().setColor(ContextCompat.getColor(context, disabledColor == null ? R.color.rate_us_cta_btn_disabled : disabledColor.intValue()));
        stateListDrawable.addState(disabledState, disabledShape);
        int[] selectedState = {android.R.attr.state_selected};
        OvalShape selectedOval = new OvalShape();
        selectedOval.resize(50.0f, 50.0f);
        ShapeDrawable selectedShape = new ShapeDrawable(selectedOval);
        selectedShape.getPaint().setColor(Color.TRANSPARENT);
        selectedShape.getPaint().setStyle(Paint.Style.FILL);
        selectedShape.getPaint().setColor(ContextCompat.getColor(context, style.buttonColor));
        stateListDrawable.addState(selectedState, selectedShape);
        // StateListDrawable uses the first matching entry, so a disabled item shows the disabled
        // color even if selected, and an enabled selected item reaches the selected entry before
        // this transparent one.
        int[] enabledState = {android.R.attr.state_enabled};
        OvalShape enabledOval = new OvalShape();
        enabledOval.resize(50.0f, 50.0f);
        ShapeDrawable enabledShape = new ShapeDrawable(enabledOval);
        enabledShape.getPaint().setColor(Color.TRANSPARENT);
        enabledShape.getPaint().setStyle(Paint.Style.FILL);
        stateListDrawable.addState(enabledState, enabledShape);
        return stateListDrawable;
    }

    @Override
    public int getIconRes(int position) {
        // Positions 0 to 3 map to rate_smile_1 through rate_smile_4; any other value, such as 4, 7
        // or -1, gets rate_smile_5.
        return position != 0 ? position != 1 ? position != 2 ? position != 3 ? R.drawable.rate_smile_5 : R.drawable.rate_smile_4 : R.drawable.rate_smile_3 : R.drawable.rate_smile_2 : R.drawable.rate_smile_1;
    }
}
