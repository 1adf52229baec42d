/*
 * Click listener for the main screen that, on each tap, passes the main activity and
 * Bite_Main_Activity to FlowUtils.openActivity.
 */
package app.ui.clicks;

import android.view.View;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Ads.ads.Main_Activity;
import dj.mixer.musicplayer.virtualdj.beatepack.Bite_Main_Activity;

public final class BiteMainClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    @Override
    public final void onClick(View view) {
        FlowUtils.openActivity(activity, Bite_Main_Activity.class);
    }

    public BiteMainClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
