/*
 * Click listener that, on a tap in the song edit screen, passes that activity and the
 * MyRingtoneActivity_tiktik class to FlowUtils.openActivity to go to the ringtone list.
 */
package app.ringtone.ui;

import android.view.View;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.AudioCutter.MyRingtoneActivity_tiktik;
import dj.mixer.musicplayer.virtualdj.AudioCutter.SongEditActivity_tiktik;

public final class SongEditToRingtoneClickListener implements View.OnClickListener {
    public final SongEditActivity_tiktik activity;

    @Override
    public final void onClick(View view) {
        FlowUtils.openActivity(activity, MyRingtoneActivity_tiktik.class);
    }

    public SongEditToRingtoneClickListener(SongEditActivity_tiktik activity) {
        this.activity = activity;
    }
}
