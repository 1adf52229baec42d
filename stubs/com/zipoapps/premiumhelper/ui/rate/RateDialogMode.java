// Stand-in for the PremiumHelper library's rate dialog modes (the order is read by ordinal).
package com.zipoapps.premiumhelper.ui.rate;

public final class RateDialogMode {
    public enum Mode { NONE, ALL, VALIDATE_INTENT }
}
