/*
 * Click listener that, on a tap in the song list screen, passes that activity and
 * MyRingtoneActivity_tiktik to FlowUtils.openActivity to move to the ringtone screen.
 */
package app.ringtone.ui;

import android.view.View;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.AudioCutter.MyRingtoneActivity_tiktik;
import dj.mixer.musicplayer.virtualdj.AudioCutter.Songlist_tiktik;

public final class SonglistToRingtoneClickListener implements View.OnClickListener {
    public final Songlist_tiktik activity;

    @Override
    public final void onClick(View view) {
        FlowUtils.openActivity(activity, MyRingtoneActivity_tiktik.class);
    }

    public SonglistToRingtoneClickListener(Songlist_tiktik activity) {
        this.activity = activity;
    }
}
