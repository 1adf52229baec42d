/*
 * Handles the positive button of the rate dialog: it starts the store rating task, records the
 * positive intent, marks the app as rated, flags the dialog and dismisses it. Unlike the rate
 * bar's positive handler, it logs no rating value.
 */
package premium.rate;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.ui.rate.RateDialog;
import com.zipoapps.premiumhelper.util.StoreRatingTask;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RelaunchRateClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Bundle bundle = dialog.getArguments();
        boolean fromRelaunch = false;
        if (bundle != null) {
            String source = bundle.getString("arg_rate_source", null);
            // Only the exact string "relaunch" gives true; a missing key, a null bundle or any
            // other value leaves it false.
            fromRelaunch = Intrinsics.areEqual(source, "relaunch");
        }
        FragmentActivity activity = dialog.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The task is bound to the activity's lifecycle scope rather than the dialog's, so the
        // dismiss that follows does not cancel it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StoreRatingTask(fromRelaunch, activity, null));
        PremiumHelper.Companion.getInstance().analytics.setProperty("rate_intent", "positive");
        PremiumHelper.Companion.getInstance().preferences.setRated();
        // Set before the dismiss so the flag is in place when it runs.
        dialog.ratedPositive = true;
        dialog.dismissAllowingStateLoss();
    }

    public RelaunchRateClickListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }
}
