/*
 * Click listener that sends any tap on its view to the ringtone activity's onBackPressed, the same
 * path the system back key takes.
 */
package app.ringtone.ui;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.AudioCutter.MyRingtoneActivity_tiktik;

public final class RingtoneBackClickListener implements View.OnClickListener {
    public final MyRingtoneActivity_tiktik activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public RingtoneBackClickListener(MyRingtoneActivity_tiktik activity) {
        this.activity = activity;
    }
}
