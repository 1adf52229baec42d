package app.seldefen.ui;

import dj.mixer.musicplayer.virtualdj.beatepack.Bite_Main_Activity;

public class Player1SeekRunnable implements Runnable {

    public final Bite_Main_Activity activity;

    @Override
    public void run() {
        // Polls continuously until slipActiveB becomes false, re-reading the label on every pass.
        while (activity.slipActiveB) {
            // The label text must be one of beatNames, because indexOf returns -1 otherwise.
            int index = activity.beatNames.indexOf(activity.slipTimeTextB.getText().toString());
            // With slipStartB 5000 and a 500 ms slice, reaching 5500 seeks back to 4500.
            if (activity.slipStartB + activity.slipDurations[index] <= Bite_Main_Activity.players[1].getCurrentPosition()) {
                Bite_Main_Activity.players[1].seekTo(activity.slipStartB - activity.slipDurations[index]);
            }
        }
    }

    public Player1SeekRunnable(Bite_Main_Activity activity) {
        this.activity = activity;
    }
}
