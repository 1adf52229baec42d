/*
 * Click handler that passes any tap on its view to the genres details activity's back handling,
 * the same as pressing the system back key.
 */
package app.search;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.Activity.GenresDetailsActivity;

// go back
public class GenresBackListener implements View.OnClickListener {
    public final GenresDetailsActivity activity;

    public GenresBackListener(GenresDetailsActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
