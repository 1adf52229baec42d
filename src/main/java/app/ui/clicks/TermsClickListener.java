package app.ui.clicks;

import android.view.View;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.configuration.PremiumHelperConfigKeys;
import com.zipoapps.premiumhelper.util.PremiumHelperUtils;

import dj.mixer.musicplayer.virtualdj.Ads.ads.Setting_Activity;

/**
 * Same flow as PolicyClickListener, but it reads TERMS_URL instead of PRIVACY_URL.
 */
public final class TermsClickListener implements View.OnClickListener {
    public final Setting_Activity activity;

    @Override
    public final void onClick(View view) {
        PremiumHelper helper = PremiumHelper.Companion.getInstance();
        // Open the link stored under this configuration key
        PremiumHelperUtils.openUrl(activity, helper.configuration.get(PremiumHelperConfigKeys.TERMS_URL));
    }

    public TermsClickListener(Setting_Activity activity) {
        this.activity = activity;
    }
}
