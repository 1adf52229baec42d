package app.seldefen.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import dj.mixer.musicplayer.virtualdj.beatepack.CNX_DrumActivity;

public class DrumCountdownTimer extends CountDownTimer {

    public final CNX_DrumActivity activity;

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        CNX_DrumActivity CNX_DrumActivity = activity;
        // Counts ticks rather than reading millisUntilFinished, so the display depends on the tick
        // interval.
        CNX_DrumActivity.selectedIndex++;
        TextView textView = CNX_DrumActivity.durationText;
        // Every 60 ticks roll over into seconds.
        if (CNX_DrumActivity.selectedIndex == 60) {
            CNX_DrumActivity.seconds++;
            CNX_DrumActivity.selectedIndex = 0;
        }
        // seconds wraps at 60, so the display cycles from "00:00" to "59:59".
        if (CNX_DrumActivity.seconds == 60)
            CNX_DrumActivity.seconds = 0;

        Object[] array = new Object[]{(CNX_DrumActivity.seconds), (CNX_DrumActivity.selectedIndex)};
        // After 61 ticks this shows "01:01".
        textView.setText(String.format("%02d:%02d", array));
    }

    public DrumCountdownTimer(CNX_DrumActivity CNX_DrumActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = CNX_DrumActivity;
    }
}
