/*
 * Click listener that sends a tap on its view to the song list activity's onBackPressed, matching
 * the system back key.
 */
package app.ringtone.ui;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.AudioCutter.Songlist_tiktik;

public final class SonglistBackClickListener implements View.OnClickListener {
    public final Songlist_tiktik activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public SonglistBackClickListener(Songlist_tiktik activity) {
        this.activity = activity;
    }
}
