package premium.rate;

import android.view.View;

import b0.a0.c.l;

import lib.premium.helper.PremiumHelper;

public final class NegativeRateClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        RateDialog rateDialog = this.dialog;
        int classInit = RateDialog.classInit;
        l.g(rateDialog, "this$0");
        // Records the negative intent, but unlike the positive paths it leaves rateState
        // unchanged.
        PremiumHelper.PremiumHelperCompanion.getInstance().analytics.setProperty("rate_intent", "negative");
        // Set before N0 so the flag is in place when N0 runs.
        rateDialog.ratedNegative = true;
        rateDialog.N0();
    }

    public NegativeRateClickListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }
}
