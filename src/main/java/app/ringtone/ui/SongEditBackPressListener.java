/*
 * Click listener that routes a tap on its view to the song edit activity's onBackPressed, so the
 * button behaves like system back.
 */
package app.ringtone.ui;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.AudioCutter.SongEditActivity_tiktik;

public final class SongEditBackPressListener implements View.OnClickListener {
    public final SongEditActivity_tiktik activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public SongEditBackPressListener(SongEditActivity_tiktik activity) {
        this.activity = activity;
    }
}
