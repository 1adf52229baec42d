/*
 * Click listener for the main screen that, on each tap, passes the main activity and MyCreation to
 * FlowUtils.openActivity.
 */
package app.ui.clicks;

import android.view.View;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Ads.MyCreation;
import dj.mixer.musicplayer.virtualdj.Ads.ads.Main_Activity;

public final class MyCreationClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    @Override
    public final void onClick(View view) {
        FlowUtils.openActivity(activity, MyCreation.class);
    }

    public MyCreationClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
