/*
 * Click handler that passes any tap on its view to the library search activity's back handling,
 * the same as pressing the system back key.
 */
package app.search;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.Activity.SearchLibraryActivity;

// go back
public class SearchBackListener implements View.OnClickListener {
    public final SearchLibraryActivity activity;

    public SearchBackListener(SearchLibraryActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
