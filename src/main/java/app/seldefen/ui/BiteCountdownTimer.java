/*
 * Drives a recording clock on Bite_Main_Activity. Each tick advances the activity's recordSeconds
 * and recordMinutes counters and writes them as MM:SS into durationText. The timer keeps no count
 * of its own, so the activity must reset those fields before a new run. onFinish does nothing.
 */
package app.seldefen.ui;

import android.os.CountDownTimer;

import dj.mixer.musicplayer.virtualdj.beatepack.Bite_Main_Activity;

public class BiteCountdownTimer extends CountDownTimer {

    public final Bite_Main_Activity activity;

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.recordSeconds++;
        // Every 60 ticks roll over into recordMinutes.
        if (activity.recordSeconds == 60) {
            activity.recordMinutes++;
            activity.recordSeconds = 0;
        }
        // recordMinutes wraps at 60, so the display cycles from "00:00" to "59:59".
        if (activity.recordMinutes == 60)
            activity.recordMinutes = 0;

        activity.durationText.setText(String.format("%02d:%02d", activity.recordMinutes, activity.recordSeconds));
    }

    /**
     * countDownInterval sets how often onTick runs; the clock counts ticks, so it shows real
     * seconds only with a 1000 ms interval.
     */
    public BiteCountdownTimer(Bite_Main_Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
}
