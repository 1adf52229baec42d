package app.ui.clicks;

import android.view.View;

import com.zipoapps.premiumhelper.PremiumHelper;

import dj.mixer.musicplayer.virtualdj.Ads.ads.Setting_Activity;

/**
 * The helper from PremiumHelper.getInstance() is fetched on each click rather than stored.
 */
public final class RateAppClickListener implements View.OnClickListener {
    public final Setting_Activity activity;

    @Override
    public final void onClick(View view) {
        PremiumHelper.Companion.getInstance().rateApp(activity);
    }

    public RateAppClickListener(Setting_Activity activity) {
        this.activity = activity;
    }
}
