package app.ui.clicks;

import android.view.View;

import b.o.d.b0.d0_2;

import dj.mixer.musicplayer.virtualdj.Ads.ads.Setting_Activity;

/**
 * Same flow as PolicyClickListener, but it reads key b_2.q instead of b_2.r.
 */
public final class LinkOpenClickListener implements View.OnClickListener {
    public final Setting_Activity activity;

    @Override
    public final void onClick(View view) {
        b.o.d.h helper = b.o.d.h.a_5.a();
        // Open the link stored under this configuration key
        d0_2.o(activity, helper.j.h(b.o.d.v.b_2.q));
    }

    public LinkOpenClickListener(Setting_Activity activity) {
        this.activity = activity;
    }
}
