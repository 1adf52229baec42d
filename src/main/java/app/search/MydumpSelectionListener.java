/*
 * Click listener for rows of the dump screen's list. On a click it compares the starting intent's
 * TAG extra with MusicMixerActivity, using Objects.equals so that a missing extra compares as
 * unequal instead of throwing.
 */
package app.search;

import app.library.adapter.ActivityMixesAdapter;

import dj.mixer.musicplayer.virtualdj.Activity.MydumpActivity;

import java.util.Objects;

public class MydumpSelectionListener implements ActivityMixesAdapter.MixClickListener {
    public final MydumpActivity activity;

    public MydumpSelectionListener(MydumpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMixClick(int position) {
        if (Objects.equals(activity.getIntent().getStringExtra("TAG"), "MusicMixerActivity")) {
        }
    }
}
