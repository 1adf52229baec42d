package premium.rate;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

/**
 * Dismisses the rate bar dialog; the tapped view is not used.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final RateBarDialog dialog;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismissAllowingStateLoss();
    }

    public DismissClickListener(RateBarDialog rateBarDialog) {
        this.dialog = rateBarDialog;
    }
}
