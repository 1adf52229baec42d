/*
 * Opens the premium offering through the PremiumHelper singleton, passing the stored settings
 * activity, the "SETTINGS" label and -1.
 */
package app.ui.clicks;

import android.view.View;

import com.zipoapps.premiumhelper.PremiumHelper;

import dj.mixer.musicplayer.virtualdj.Ads.ads.Setting_Activity;

/**
 * The clicked view is ignored; only the stored activity is passed on.
 */
public final class RemoveAdsClickListener implements View.OnClickListener {
    public final Setting_Activity activity;

    @Override
    public final void onClick(View view) {
        PremiumHelper helper = PremiumHelper.Companion.getInstance();
        // The helper is fetched on each click rather than stored, so the listener holds only the
        // activity.
        helper.showPremiumOffering(activity, "SETTINGS", -1);
    }

    public RemoveAdsClickListener(Setting_Activity activity) {
        this.activity = activity;
    }
}
