package premium.rate;

import android.os.Bundle;
import android.view.View;

import b0.a0.c.l;

import lib.premium.helper.FlowUtils;
import lib.premium.helper.PremiumHelper;
import lib.premium.helper.util.StoreRatingTask;

import t.n.b.u_2;
import t.q.v_2;

public final class RelaunchRateClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        RateDialog rateDialog = this.dialog;
        int classInit = RateDialog.classInit;
        l.g(rateDialog, "this$0");
        Bundle bundle = rateDialog.i_3;
        // True only when the arguments bundle holds "arg_rate_source" matching "relaunch". It
        // stays false without a bundle.
        boolean fromRelaunch = false;
        if (bundle != null) {
            String string = bundle.getString("arg_rate_source", null);
            fromRelaunch = l.b(string, "relaunch");
        }
        u_2 activity = rateDialog.B0();
        l.f(activity, "requireActivity()");
        l.g(activity, "activity");
        // Same positive path as the bar dialog, except that no rating is logged here.
        FlowUtils.launch(v_2.a(activity), null, null, new StoreRatingTask(fromRelaunch, activity, null), 3, null);
        PremiumHelper.Companion companion = PremiumHelper.PremiumHelperCompanion;
        companion.getInstance().analytics.setProperty("rate_intent", "positive");
        companion.getInstance().rateState.setRated();
        // Set before N0 so the flag is in place when N0 runs.
        rateDialog.ratedPositive = true;
        rateDialog.N0();
    }

    public RelaunchRateClickListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }
}
