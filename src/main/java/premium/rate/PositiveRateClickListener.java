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
        RateBarDialog rateBarDialog = this.dialog;
        int classInit = RateBarDialog.classInit;
        Intrinsics.checkNotNullParameter(rateBarDialog, "this$0");
        FragmentActivity activity = rateBarDialog.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Bundle bundle = rateBarDialog.getArguments();
        // Defaults to false when the dialog has no arguments bundle or no "rate_source" entry.
        boolean rateSource = bundle == null ? false : bundle.getBoolean("rate_source", false);
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The store rating task is started before any analytics, and before the dialog is dismissed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StoreRatingTask(rateSource, activity, null));
        PremiumHelper.Companion companion = PremiumHelper.Companion;
        companion.getInstance().analytics.setProperty("rate_intent", "positive");
        // The positive button always logs a rating of 5, whatever star was selected.
        rateBarDialog.logRating("rate", 5);
        companion.getInstance().preferences.setRated();
        // The flag is set before the dismiss, so it is already in place when it runs.
        rateBarDialog.ratedPositive = true;
        rateBarDialog.dismissAllowingStateLoss();
    }

    public PositiveRateClickListener(RateBarDialog rateBarDialog) {
        this.dialog = rateBarDialog;
    }
}
