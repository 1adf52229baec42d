package app.search;

import dj.mixer.musicplayer.virtualdj.Activity.MixerActivity;

/**
 * Runs on the calling thread until rightSeeking clears or the second player is null.
 */
public class RightPlayerSeekLoop implements Runnable {
    public final MixerActivity activity;

    public RightPlayerSeekLoop(MixerActivity mixerActivity) {
        this.activity = mixerActivity;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        // seek the second player back while its flag is set
        while (this.activity.rightSeeking && MixerActivity.players[1] != null) {
            String label = this.activity.rightLoopLabel.getText().toString();
            // The shown label must be in loopLabels, or indexOf gives -1 and the length lookup throws.
            int labelIndex = this.activity.loopLabels.indexOf(label);
            int targetPlayPosition = this.activity.rightLoopPosition + this.activity.loopLengths[labelIndex];
            int currentPlayPosition = this.activity
                    .getPlayerPosition(MixerActivity.players[1]);

            // With loop 10000 and offset 2000, reaching 12000 seeks back to 8000.
            if (targetPlayPosition <= currentPlayPosition) {
                // Only IllegalStateException is ignored; any other exception ends run.
                try {
                    MixerActivity.players[1]
                            .seekTo(this.activity.rightLoopPosition - this.activity.loopLengths[labelIndex]);
                }
                catch (IllegalStateException ignore) {
                }
            }
        }
    }
}
