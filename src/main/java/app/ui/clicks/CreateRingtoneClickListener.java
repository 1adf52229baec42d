/*
 * Click listener for the main screen that, on each tap, passes the main activity and the
 * CreateRingtone class to FlowUtils.openActivity.
 */
package app.ui.clicks;

import android.view.View;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Ads.ads.Main_Activity;
import dj.mixer.musicplayer.virtualdj.Nameringtone.CreateRingtone;

public final class CreateRingtoneClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    @Override
    public final void onClick(View view) {
        FlowUtils.openActivity(activity, CreateRingtone.class);
    }

    public CreateRingtoneClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
