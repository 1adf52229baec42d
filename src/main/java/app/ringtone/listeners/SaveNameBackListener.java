/*
 * Click handler that hands a view tap to the SaveNameRingtone activity's onBackPressed, so the
 * control acts like a back press.
 */
package app.ringtone.listeners;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.Nameringtone.SaveNameRingtone;

public final class SaveNameBackListener implements View.OnClickListener {

    public final SaveNameRingtone activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public SaveNameBackListener(SaveNameRingtone saveNameRingtone) {
        this.activity = saveNameRingtone;
    }
}
