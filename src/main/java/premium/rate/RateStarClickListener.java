/*
 * Handles a tap on one item of the rating bar: it highlights items according to the configured
 * dialog type, stores the selection, redraws the list and reports the tapped item's rating to the
 * adapter's listener.
 */
package premium.rate;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.configuration.PremiumHelperConfigKeys;

public final class RateStarClickListener implements View.OnClickListener {
    public final RateBarDialog.RatingAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // For SMILES only the tapped item is highlighted; otherwise every item up to it is, so
        // tapping position 2 of five lights items 0, 1 and 2.
        RateBarDialog.StarMatcher matcher = PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.RATE_DIALOG_TYPE) == PremiumHelperConfigKeys.DialogType.SMILES ? new EqualStarMatcher() : new LessEqualStarMatcher();
        int size = adapter.items.size();
        for (int index = 0; index < size; index++) {
            adapter.items.get(index).highlighted = matcher.matches(index, position);
        }
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        adapter.listener.onRatingChanged(adapter.items.get(position).rating);
    }

    public RateStarClickListener(RateBarDialog.RatingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
