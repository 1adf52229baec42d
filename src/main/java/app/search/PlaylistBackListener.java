/*
 * Click handler that passes any tap on its view to the playlist details activity's back handling,
 * the same as pressing the system back key.
 */
package app.search;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.Activity.PlaylistDetailsActivity;

public class PlaylistBackListener implements View.OnClickListener {
    public final PlaylistDetailsActivity activity;

    public PlaylistBackListener(PlaylistDetailsActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
