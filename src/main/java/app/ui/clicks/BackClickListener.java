/*
 * Click listener that sends a tap on its view to the settings activity's onBackPressed, matching
 * the system back key.
 */
package app.ui.clicks;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.Ads.ads.Setting_Activity;

public final class BackClickListener implements View.OnClickListener {
    public final Setting_Activity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public BackClickListener(Setting_Activity activity) {
        this.activity = activity;
    }
}
