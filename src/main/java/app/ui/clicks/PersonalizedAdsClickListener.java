/*
 * Click listener in the settings screen that, on each tap, fetches the PremiumHelper singleton and
 * asks its rateHelper to show the rate dialog.
 */
package app.ui.clicks;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zipoapps.premiumhelper.PremiumHelper;

import dj.mixer.musicplayer.virtualdj.Ads.ads.Setting_Activity;

public final class PersonalizedAdsClickListener implements View.OnClickListener {
    public final Setting_Activity activity;

    @Override
    public final void onClick(View view) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        PremiumHelper helper = PremiumHelper.Companion.getInstance();
        // The dialog is attached to the settings activity's support fragment manager; the -1 and
        // the two nulls are passed as they stand.
        helper.rateHelper.showRateDialog(supportFragmentManager, -1, null, null);
    }

    public PersonalizedAdsClickListener(Setting_Activity activity) {
        this.activity = activity;
    }
}
