/*
 * Click listener that opens MyMixesActivity from the stored MyCreation screen through
 * FlowUtils.openActivity; the clicked view itself is ignored.
 */
package app.ui.listener;

import android.view.View;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Activity.MyMixesActivity;
import dj.mixer.musicplayer.virtualdj.Ads.MyCreation;

public final class OpenMixesListener implements View.OnClickListener {
    public final MyCreation creation;

    public OpenMixesListener(MyCreation myCreation) {
        creation = myCreation;
    }

    @Override
    public final void onClick(View view) {
        FlowUtils.openActivity(creation, MyMixesActivity.class);
    }
}
