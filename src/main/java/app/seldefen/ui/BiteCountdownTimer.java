package app.seldefen.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import dj.mixer.musicplayer.virtualdj.beatepack.Bite_Main_Activity;

public class BiteCountdownTimer extends CountDownTimer {

    public final Bite_Main_Activity activity;

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Bite_Main_Activity bite_Main_Activity = activity;
        // Counts ticks rather than reading millisUntilFinished, so the display depends on the tick
        // interval.
        bite_Main_Activity.pendingIndex++;
        TextView textView = bite_Main_Activity.durationText;
        // Every 60 ticks roll over into recordElapsed.
        if (bite_Main_Activity.pendingIndex == 60) {
            bite_Main_Activity.recordElapsed++;
            bite_Main_Activity.pendingIndex = 0;
        }
        // recordElapsed wraps at 60, so the display cycles from "00:00" to "59:59".
        if (bite_Main_Activity.recordElapsed == 60)
            bite_Main_Activity.recordElapsed = 0;

        Object[] array = new Object[]{(bite_Main_Activity.recordElapsed), (bite_Main_Activity.pendingIndex)};
        // After 61 ticks this shows "01:01".
        textView.setText(String.format("%02d:%02d", array));
    }

    public BiteCountdownTimer(Bite_Main_Activity bite_Main_Activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = bite_Main_Activity;
    }
}
