package app.ui.clicks;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.Ads.ads.Setting_Activity;

/**
 * The clicked view is ignored; only the stored activity is passed on.
 */
public final class ShowAdClickListener implements View.OnClickListener {
    public final Setting_Activity activity;

    @Override
    public final void onClick(View view) {
        b.o.d.h.a_5.a();
        b.o.d.z.d.e.a_5.a(activity, "SETTINGS", -1);
    }

    public ShowAdClickListener(Setting_Activity activity) {
        this.activity = activity;
    }
}
