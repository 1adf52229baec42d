package premium.rate;

import android.view.View;

import b0.a0.c.l;

import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

import t.n.b.t_2;

/**
 * Calls N0 on the rate bar dialog; the tapped view is not used.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final RateBarDialog dialog;

    @Override
    public final void onClick(View view) {
        t_2 dialog = this.dialog;
        int classInit = RateBarDialog.classInit;
        l.g(dialog, "this$0");
        dialog.N0();
    }

    public DismissClickListener(RateBarDialog rateBarDialog) {
        this.dialog = rateBarDialog;
    }
}
