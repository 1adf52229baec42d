/*
 * Click listener for the main screen that, on each tap, passes the main activity and
 * Setting_Activity to FlowUtils.openActivity.
 */
package app.ui.clicks;

import android.view.View;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Ads.ads.Main_Activity;
import dj.mixer.musicplayer.virtualdj.Ads.ads.Setting_Activity;

public final class SettingClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    @Override
    public final void onClick(View view) {
        FlowUtils.openActivity(activity, Setting_Activity.class);
    }

    public SettingClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
