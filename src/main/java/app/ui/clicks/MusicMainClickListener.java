/*
 * Click listener for the main screen that, on each tap, passes the main activity and
 * MusicMainActivity to FlowUtils.openActivity.
 */
package app.ui.clicks;

import android.view.View;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Ads.ads.Main_Activity;
import dj.mixer.musicplayer.virtualdj.MusicMainActivity;

public final class MusicMainClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    @Override
    public final void onClick(View view) {
        FlowUtils.openActivity(activity, MusicMainActivity.class);
    }

    public MusicMainClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
