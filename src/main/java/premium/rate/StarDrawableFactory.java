package premium.rate;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;

import kotlin.jvm.internal.Intrinsics;

import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

import dj.mixer.musicplayer.virtualdj.R;

import androidx.core.content.ContextCompat;

/**
 * Provides the smile icons and round state backgrounds for the rate bar dialog.
 */
public final class StarDrawableFactory implements RateBarDialog.DrawableProvider {
    public final RateBarDialog dialog;

    public StarDrawableFactory(RateBarDialog rateBarDialog) {
        this.dialog = rateBarDialog;
    }

    @Override
    public final Drawable getBackground(int position) {
        Context context = this.dialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        RateBarDialogStyle style = this.dialog.getStyle();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(style, "style");
        // StateListDrawable uses the first entry whose states match, so the disabled entry must
        // stay ahead of the selected and enabled ones.
        StateListDrawable stateListDrawable = new StateListDrawable();
        int[] disabledState = {-16842910};
        OvalShape ovalShape = new OvalShape();
        // Each oval is sized to 50 by 50 before it is wrapped in its ShapeDrawable.
        ovalShape.resize(50.0f, 50.0f);
        ShapeDrawable shapeDrawable = new ShapeDrawable(ovalShape);
        shapeDrawable.getPaint().setColor(0);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        Integer disabledColor = style.disabledButtonColor;
        // Falls back to the rate_us_cta_btn_disabled color when the style gives no disabled color.
        shapeDrawable.getPaint().setColor(ContextCompat.getColor(context, disabledColor == null ? R.color.rate_us_cta_btn_disabled : disabledColor.intValue()));
        stateListDrawable.addState(disabledState, shapeDrawable);
        int[] selectedState = {16842913};
        OvalShape ovalShape2 = new OvalShape();
        ovalShape2.resize(50.0f, 50.0f);
        ShapeDrawable shapeDrawable2 = new ShapeDrawable(ovalShape2);
        shapeDrawable2.getPaint().setColor(0);
        shapeDrawable2.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable2.getPaint().setColor(ContextCompat.getColor(context, style.buttonColor));
        stateListDrawable.addState(selectedState, shapeDrawable2);
        int[] enabledState = {16842910};
        OvalShape ovalShape3 = new OvalShape();
        ovalShape3.resize(50.0f, 50.0f);
        ShapeDrawable shapeDrawable3 = new ShapeDrawable(ovalShape3);
        // The enabled entry keeps color 0, which is fully transparent.
        shapeDrawable3.getPaint().setColor(0);
        shapeDrawable3.getPaint().setStyle(Paint.Style.FILL);
        stateListDrawable.addState(enabledState, shapeDrawable3);
        return stateListDrawable;
    }

    @Override
    public int getIconRes(int position) {
        // Positions 0 to 3 map to smile_1 to smile_4. Any other value, negative included, gets
        // smile_5.
        return position != 0 ? position != 1 ? position != 2 ? position != 3 ? R.drawable.rate_smile_5 : R.drawable.rate_smile_4 : R.drawable.rate_smile_3 : R.drawable.rate_smile_2 : R.drawable.rate_smile_1;
    }
}
