package premium.rate;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.zipoapps.premiumhelper.ui.rate.RateDialog;

/**
 * Dismisses only. Unlike the negative and positive buttons, it records no intent and sets no flag.
 */
public final class LaterRateClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismissAllowingStateLoss();
    }

    public LaterRateClickListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }
}
