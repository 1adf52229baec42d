/*
 * Click handler that passes any tap on its view to the artist details activity's back handling,
 * the same as pressing the system back key.
 */
package app.search;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.Activity.ArtistDetailsActivity;

// go back
public class ArtistBackListener implements View.OnClickListener {
    public final ArtistDetailsActivity activity;

    public ArtistBackListener(ArtistDetailsActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
