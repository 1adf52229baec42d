/*
 * Handles the positive choice in the rate bar dialog by starting the store rating flow, recording
 * the positive intent and a rating of 5, marking the app as rated in preferences, and dismissing
 * the dialog.
 */
package premium.rate;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.util.StoreRatingTask;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PositiveRateClickListener implements View.OnClickListener {
    public final RateBarDialog dialog;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        FragmentActivity activity = dialog.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Bundle bundle = dialog.getArguments();
        // A missing arguments bundle or a missing rate_source key both give false.
        boolean fromRelaunch = bundle == null ? false : bundle.getBoolean("rate_source", false);
        // The store rating task is started before any analytics, and before the dialog is dismissed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StoreRatingTask(fromRelaunch, activity, null));
        PremiumHelper.Companion.getInstance().analytics.setProperty("rate_intent", "positive");
        // The rating passed to logRating is the constant 5.
        dialog.logRating("rate", 5);
        PremiumHelper.Companion.getInstance().preferences.setRated();
        // The flag is set before the dismiss, so it is already in place when it runs.
        dialog.ratedPositive = true;
        dialog.dismissAllowingStateLoss();
    }

    public PositiveRateClickListener(RateBarDialog rateBarDialog) {
        this.dialog = rateBarDialog;
    }
}
