/*
 * Star matcher that highlights only the item whose index equals the selected position.
 */
package premium.rate;

import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

public final class EqualStarMatcher implements RateBarDialog.StarMatcher {
    @Override
    public boolean matches(int index, int selected) {
        return index == selected;
    }
}
