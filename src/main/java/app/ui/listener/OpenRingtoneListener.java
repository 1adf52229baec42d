/*
 * Click listener that opens MyRingtoneActivity_tiktik from the stored MyCreation screen through
 * FlowUtils.openActivity; the clicked view itself is ignored.
 */
package app.ui.listener;

import android.view.View;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Ads.MyCreation;
import dj.mixer.musicplayer.virtualdj.AudioCutter.MyRingtoneActivity_tiktik;

public final class OpenRingtoneListener implements View.OnClickListener {
    public final MyCreation creation;

    public OpenRingtoneListener(MyCreation myCreation) {
        creation = myCreation;
    }

    @Override
    public final void onClick(View view) {
        FlowUtils.openActivity(creation, MyRingtoneActivity_tiktik.class);
    }
}
