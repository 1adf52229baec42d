/*
 * Supplies rate bar drawables for the star style: every position gets the same star icon and a
 * null background, whatever the position value is.
 */
package premium.rate;

import android.graphics.drawable.Drawable;

import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

import dj.mixer.musicplayer.virtualdj.R;

public final class DefaultStarDrawableFactory implements RateBarDialog.DrawableProvider {
    @Override
    public Drawable getBackground(int position) {
        return null;
    }

    @Override
    public int getIconRes(int position) {
        return R.drawable.ic_rate_us_rating_star;
    }
}
