/*
 * Click listener in the settings screen that shares the app's store page as plain text through the
 * system chooser, then notifies PremiumHelper.
 */
package app.ui.clicks;

import android.content.Intent;
import android.view.View;

import com.zipoapps.premiumhelper.PremiumHelper;

import dj.mixer.musicplayer.virtualdj.Ads.ads.Setting_Activity;

public final class ShareAppClickListener implements View.OnClickListener {
    public final Setting_Activity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The store link is built from this app's own package name, so it follows whatever package
        // the build uses, and carries a fixed referrer parameter.
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName()
                        + "&referrer=utm_source%3Dshare_my_app");
        intent.setType("text/plain");
        // A chooser with a null title lets the user pick the target app each time.
        activity.startActivity(Intent.createChooser(intent, null));
        // Called after the chooser has been launched, on every share.
        PremiumHelper.Companion.getInstance().ignoreNextAppStart();
    }

    public ShareAppClickListener(Setting_Activity activity) {
        this.activity = activity;
    }
}
