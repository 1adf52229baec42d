package app.seldefen.ui;

import dj.mixer.musicplayer.virtualdj.beatepack.Bite_Main_Activity;

public class Player0SeekRunnable implements Runnable {

    public final Bite_Main_Activity activity;

    @Override
    public void run() {
        // Polls continuously until slipActiveA becomes false, re-reading the label on every pass.
        while (activity.slipActiveA) {
            // The label text must be one of beatNames, because indexOf returns -1 otherwise.
            int index = activity.beatNames.indexOf(activity.slipTimeTextA.getText().toString());
            // With slipStartA 5000 and a 500 ms slice, reaching 5500 seeks back to 4500.
            if (activity.slipStartA + activity.slipDurations[index] <= Bite_Main_Activity.players[0].getCurrentPosition()) {
                Bite_Main_Activity.players[0].seekTo(activity.slipStartA - activity.slipDurations[index]);
            }
        }
    }

    public Player0SeekRunnable(Bite_Main_Activity activity) {
        this.activity = activity;
    }
}
