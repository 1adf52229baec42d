/*
 * Click listener that opens SaveNameRingtone from the stored MyCreation screen through
 * FlowUtils.openActivity; the clicked view itself is ignored.
 */
package app.ui.listener;

import android.view.View;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Ads.MyCreation;
import dj.mixer.musicplayer.virtualdj.Nameringtone.SaveNameRingtone;

public final class OpenSaveNameListener implements View.OnClickListener {
    public final MyCreation creation;

    public OpenSaveNameListener(MyCreation myCreation) {
        creation = myCreation;
    }

    @Override
    public final void onClick(View view) {
        FlowUtils.openActivity(creation, SaveNameRingtone.class);
    }
}
