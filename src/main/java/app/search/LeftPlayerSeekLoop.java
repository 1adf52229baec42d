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
            String titleString = activity.leftTitle.getText().toString();
            // The shown title must be in titles, or indexOf gives -1 and the offset lookup throws.
            int titleIndex = activity.titles.indexOf(titleString);

            int targetPlayPosition = activity.leftLoopPosition + activity.titleOffsets[titleIndex];
            int currentPlayPosition = activity.getPlayerPosition(MixerActivity.players[0]);

            // With loop 10000 and offset 2000, reaching 12000 seeks back to 8000.
            if (targetPlayPosition <= currentPlayPosition) {
                // Only IllegalStateException is ignored; any other exception ends run.
                try {
                    MixerActivity.players[0]
                            .seekTo(activity.leftLoopPosition - activity.titleOffsets[titleIndex]);
                }
                catch (IllegalStateException ignore) {
                }
            }
        }
    }
}
