package app.search;

import dj.mixer.musicplayer.virtualdj.Activity.MixerActivity;

/**
 * Runs on the calling thread until leftSeeking clears or the first player is null.
 */
public class LeftPlayerSeekLoop implements Runnable {
    public final MixerActivity activity;

    public LeftPlayerSeekLoop(MixerActivity mixerActivity) {
        this.activity = mixerActivity;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        // seek the first player back while its flag is set
        while (activity.leftSeeking && MixerActivity.players[0] != null) {
            String label = activity.leftLoopLabel.getText().toString();
            // The shown label must be in loopLabels, or indexOf gives -1 and the length lookup throws.
            int labelIndex = activity.loopLabels.indexOf(label);

            int targetPlayPosition = activity.leftLoopPosition + activity.loopLengths[labelIndex];
            int currentPlayPosition = activity.getPlayerPosition(MixerActivity.players[0]);

            // With loop 10000 and offset 2000, reaching 12000 seeks back to 8000.
            if (targetPlayPosition <= currentPlayPosition) {
                // Only IllegalStateException is ignored; any other exception ends run.
                try {
                    MixerActivity.players[0]
                            .seekTo(activity.leftLoopPosition - activity.loopLengths[labelIndex]);
                }
                catch (IllegalStateException ignore) {
                }
            }
        }
    }
}
