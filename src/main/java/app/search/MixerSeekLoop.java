package app.search;

import dj.mixer.musicplayer.virtualdj.Activity.MixerActivity;

/**
 * Runs on the calling thread until rightSeeking clears or the second player is null.
 */
public final class MixerSeekLoop implements Runnable {
    public final MixerActivity activity;

    public MixerSeekLoop(MixerActivity mixerActivity) {
        this.activity = mixerActivity;
    }

    /** {@inheritDoc} */
    @Override
    public final void run() {
        // seek the second player back while its flag is set
        while (activity.rightSeeking && MixerActivity.players[1] != null) {
            String label = activity.rightLoopLabel.getText().toString();
            // The shown label must be in loopLabels, or indexOf gives -1 and the length lookup throws.
            int labelIndex = activity.loopLabels.indexOf(label);

            int targetPlayPosition = activity.rightLoopPosition + activity.loopLengths[labelIndex];
            int currentPlayPosition = activity.getPlayerPosition(MixerActivity.players[1]);

            // With loop 10000 and offset 2000, reaching 12000 seeks back to 8000.
            if (targetPlayPosition <= currentPlayPosition) {
                // Any seek failure is ignored and the loop checks again.
                try {
                    int seekPosition = activity.rightLoopPosition - activity.loopLengths[labelIndex];
                    MixerActivity.players[1].seekTo(seekPosition);
                } catch (Exception e) {
                }
            }
        }
    }
}
