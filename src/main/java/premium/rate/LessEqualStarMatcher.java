/*
 * Star matcher that highlights every item from index zero up to the selected position.
 */
package premium.rate;

import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

public final class LessEqualStarMatcher implements RateBarDialog.StarMatcher {
    @Override
    public boolean matches(int index, int selected) {
        return index <= selected;
    }
}
