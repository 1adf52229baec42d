package premium.rate;

import android.view.View;

import b0.a0.c.l;

import t.n.b.t_2;

/**
 * Calls N0 only. Unlike the negative and positive buttons, it records no intent and sets no flag.
 */
public final class LaterRateClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        t_2 dialog = this.dialog;
        int classInit = RateDialog.classInit;
        l.g(dialog, "this$0");
        dialog.N0();
    }

    public LaterRateClickListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }
}
