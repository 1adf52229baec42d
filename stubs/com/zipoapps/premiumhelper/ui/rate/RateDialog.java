// Stand-in for PremiumHelper's thumbs-up rate dialog: keeps its arguments and how it was answered.
package com.zipoapps.premiumhelper.ui.rate;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class RateDialog extends DialogFragment {
    public boolean ratedPositive;
    public boolean ratedNegative;

    public RateDialog(String source) {
        Bundle arguments = new Bundle();
        arguments.putString("arg_rate_source", source);
        setArguments(arguments);
    }
}
