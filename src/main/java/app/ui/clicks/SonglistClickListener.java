/*
 * Click listener for the main screen that, on each tap, passes the main activity and
 * Songlist_tiktik to FlowUtils.openActivity.
 */
package app.ui.clicks;

import android.view.View;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Ads.ads.Main_Activity;
import dj.mixer.musicplayer.virtualdj.AudioCutter.Songlist_tiktik;

public final class SonglistClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    @Override
    public final void onClick(View view) {
        FlowUtils.openActivity(activity, Songlist_tiktik.class);
    }

    public SonglistClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
