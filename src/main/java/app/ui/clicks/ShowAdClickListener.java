package app.ui.clicks;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.Ads.ads.Setting_Activity;

/**
 * The clicked view is ignored; only the stored activity is passed on.
 */
public final class ShowAdClickListener implements View.OnClickListener {
    public final Setting_Activity activity;

    @Override
    public final void onClick(View view) {
        com.zipoapps.premiumhelper.PremiumHelper helper = com.zipoapps.premiumhelper.PremiumHelper.Companion.getInstance();
        helper.showPremiumOffering(activity, "SETTINGS", -1);
    }

    public ShowAdClickListener(Setting_Activity activity) {
        this.activity = activity;
    }
}
