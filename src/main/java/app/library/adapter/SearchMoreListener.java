/*
 * Sends a click on a song row's "more" button to the hosting SearchLibraryActivity's onItemAction,
 * passing the bound position, the clicked view and the action "more".
 */
package app.library.adapter;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.Activity.SearchLibraryActivity;

public class SearchMoreListener implements View.OnClickListener {
    public final SearchAdapter adapter;
    public final int position;

    public SearchMoreListener(SearchAdapter searchAdapter, int position) {
        adapter = searchAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((SearchLibraryActivity) adapter.activity).onItemAction(position, view, "more");
    }
}
