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
        RateDialog rateDialog = this.dialog;
        int classInit = RateDialog.classInit;
        Intrinsics.checkNotNullParameter(rateDialog, "this$0");
        Bundle bundle = rateDialog.getArguments();
        // True only when the arguments bundle holds "arg_rate_source" matching "relaunch". It
        // stays false without a bundle.
        boolean fromRelaunch = false;
        if (bundle != null) {
            String string = bundle.getString("arg_rate_source", null);
            fromRelaunch = Intrinsics.areEqual(string, "relaunch");
        }
        FragmentActivity activity = rateDialog.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Same positive path as the bar dialog, except that no rating is logged here.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StoreRatingTask(fromRelaunch, activity, null));
        PremiumHelper.Companion companion = PremiumHelper.Companion;
        companion.getInstance().analytics.setProperty("rate_intent", "positive");
        companion.getInstance().preferences.setRated();
        // Set before the dismiss so the flag is in place when it runs.
        rateDialog.ratedPositive = true;
        rateDialog.dismissAllowingStateLoss();
    }

    public RelaunchRateClickListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }
}
