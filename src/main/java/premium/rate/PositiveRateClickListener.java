package premium.rate;

import android.os.Bundle;
import android.view.View;

import b0.a0.c.l;

import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

import lib.premium.helper.FlowUtils;
import lib.premium.helper.PremiumHelper;
import lib.premium.helper.util.StoreRatingTask;

import t.n.b.u_2;
import t.q.v_2;

public final class PositiveRateClickListener implements View.OnClickListener {
    public final RateBarDialog dialog;

    @Override
    public final void onClick(View view) {
        RateBarDialog rateBarDialog = this.dialog;
        int classInit = RateBarDialog.classInit;
        l.g(rateBarDialog, "this$0");
        u_2 activity = rateBarDialog.B0();
        l.f(activity, "requireActivity()");
        Bundle bundle = rateBarDialog.i_3;
        // Defaults to false when the dialog has no arguments bundle or no "rate_source" entry.
        boolean rateSource = bundle == null ? false : bundle.getBoolean("rate_source", false);
        l.g(activity, "activity");
        // The store rating task is started before any analytics, and before N0 is called.
        FlowUtils.launch(v_2.a(activity), null, null, new StoreRatingTask(rateSource, activity, null), 3, null);
        PremiumHelper.Companion companion = PremiumHelper.PremiumHelperCompanion;
        companion.getInstance().analytics.setProperty("rate_intent", "positive");
        // The positive button always logs a rating of 5, whatever star was selected.
        rateBarDialog.logRating("rate", 5);
        companion.getInstance().rateState.setRated();
        // The flag is set before N0, so it is already in place when N0 runs.
        rateBarDialog.ratedPositive = true;
        rateBarDialog.N0();
    }

    public PositiveRateClickListener(RateBarDialog rateBarDialog) {
        this.dialog = rateBarDialog;
    }
}
