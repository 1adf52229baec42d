/*
 * Click handler that passes any tap on its view to the album details activity's back handling, the
 * same as pressing the system back key.
 */
package app.search;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.Activity.AlbumDetailsActivity;

// go back
public class AlbumBackListener implements View.OnClickListener {
    public final AlbumDetailsActivity activity;

    public AlbumBackListener(AlbumDetailsActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
