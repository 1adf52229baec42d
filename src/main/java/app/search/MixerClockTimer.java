/*
 * Count-down timer used as an elapsed-time clock for the mixer screen. Each tick adds one second
 * to the activity's seconds and minutes fields and writes them as mm:ss into its timer text view.
 * onFinish does nothing.
 */
package app.search;

import android.os.CountDownTimer;
import android.widget.TextView;

import dj.mixer.musicplayer.virtualdj.Activity.MixerActivity;

public class MixerClockTimer extends CountDownTimer {
    public final MixerActivity activity;

    public MixerClockTimer(
            MixerActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /** {@inheritDoc} */
    @Override
    public void onFinish() { }

    /** {@inheritDoc} */
    @Override
    public void onTick(long millisUntilFinished) {
        activity.seconds++;
        TextView timerView = activity.timerText;
        // Seconds carry into minutes at 60, and minutes wrap back to 0 at 60. For example, 59:59
        // plus one tick shows 00:00, so the display cycles every hour.
        if (activity.seconds == 60) {
            activity.minutes++;
            activity.seconds = 0;
        }

        if (activity.minutes == 60) {
            activity.minutes = 0;
        }

        // %02d pads each field to two digits, so 3 minutes and 7 seconds shows as 03:07.
        timerView.setText(String.format("%02d:%02d", activity.minutes, activity.seconds));
    }
}
