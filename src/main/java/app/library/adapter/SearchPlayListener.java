/*
 * Sends a click on a song row to the hosting SearchLibraryActivity's onItemAction with the action
 * "play_pause", passing the position captured at bind time and the clicked view.
 */
package app.library.adapter;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.Activity.SearchLibraryActivity;

public class SearchPlayListener implements View.OnClickListener {
    public final SearchAdapter adapter;
    public final int position;

    public SearchPlayListener(SearchAdapter searchAdapter, int position) {
        adapter = searchAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((SearchLibraryActivity) adapter.activity).onItemAction(position, view, "play_pause");
    }
}
