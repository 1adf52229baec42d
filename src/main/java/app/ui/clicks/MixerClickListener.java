/*
 * Click listener for the main screen that, on each tap, passes the main activity and MixerActivity
 * to FlowUtils.openActivity.
 */
package app.ui.clicks;

import android.view.View;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Activity.MixerActivity;
import dj.mixer.musicplayer.virtualdj.Ads.ads.Main_Activity;

public final class MixerClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    @Override
    public final void onClick(View view) {
        FlowUtils.openActivity(activity, MixerActivity.class);
    }

    public MixerClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
