/*
 * Handles the negative button of the rate dialog: it sets the rate_intent analytics property to
 * "negative", marks the dialog as rated negatively, and then dismisses it with state loss allowed.
 */
package premium.rate;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.ui.rate.RateDialog;

public final class NegativeRateClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        PremiumHelper.Companion.getInstance().analytics.setProperty("rate_intent", "negative");
        // Set before the dismiss so the flag is in place when it runs.
        dialog.ratedNegative = true;
        dialog.dismissAllowingStateLoss();
    }

    public NegativeRateClickListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }
}
