/*
 * Click listener in the settings screen that starts a support email through
 * ContactSupport.sendEmail, using addresses read from string resources.
 */
package app.ui.clicks;

import android.view.View;

import com.zipoapps.premiumhelper.util.ContactSupport;

import dj.mixer.musicplayer.virtualdj.Ads.ads.Setting_Activity;
import dj.mixer.musicplayer.virtualdj.R;

public final class SupportEmailClickListener implements View.OnClickListener {
    public final Setting_Activity activity;

    @Override
    public final void onClick(View view) {
        String email = activity.getString(R.string.support_email);
        // The support_email resource is the second argument and vip_support_email the third; both
        // are read fresh on each click.
        ContactSupport.sendEmail(activity, email, activity.getString(R.string.vip_support_email));
    }

    public SupportEmailClickListener(Setting_Activity activity) {
        this.activity = activity;
    }
}
