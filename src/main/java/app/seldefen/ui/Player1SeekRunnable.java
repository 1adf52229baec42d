package app.seldefen.ui;

import android.media.MediaPlayer;

import dj.mixer.musicplayer.virtualdj.beatepack.Bite_Main_Activity;

public class Player1SeekRunnable implements Runnable {

    public final Bite_Main_Activity activity;

    @Override
    public void run() {
        // Polls continuously until slipActiveB becomes false, re-reading the label on every pass.
        while (activity.slipActiveB) {
            // The label text must be one of beatNames, because indexOf returns -1 otherwise.
            int indexOf = activity.beatNames.indexOf(activity.slipTimeTextB.getText().toString());
            int anchor = activity.slipStartB;
            int[] durations = activity.slipDurations;
            // With anchor 5000 and a 500 ms slice, reaching 5500 seeks back to 4500.
            if (anchor + durations[indexOf] <= Bite_Main_Activity.players[1].getCurrentPosition()) {
                MediaPlayer mediaPlayer = Bite_Main_Activity.players[1];
                mediaPlayer.seekTo(activity.slipStartB - activity.slipDurations[indexOf]);
            }
        }
    }

    public Player1SeekRunnable(Bite_Main_Activity bite_Main_Activity) {
        activity = bite_Main_Activity;
    }
}
