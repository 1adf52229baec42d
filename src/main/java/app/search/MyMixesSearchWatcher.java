/*
 * Live search for the mixes screen. On each text change it rebuilds the activity's allPaths from
 * mixFiles, keeping the paths whose file name contains the typed text in any letter case. It then
 * puts a new adapter over that list into the recycler view. The watcher reads and writes the
 * activity's fields directly, so the activity must set them up before the watcher is attached.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.library.adapter.MixesAdapter;

import dj.mixer.musicplayer.virtualdj.Activity.MyMixesActivity;

public class MyMixesSearchWatcher implements TextWatcher {

    public final MyMixesActivity activity;

    public MyMixesSearchWatcher(MyMixesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // allPaths is emptied first so matches from the previous query don't carry over into the
        // new list.
        activity.allPaths.clear();
        if (activity.searchField != null || activity.searchField.getText().toString().length() > 0 || !activity.searchField.getText().toString().equals("")) {
            for (int i = 0; i < activity.mixFiles.size(); i++) {
                String val = activity.mixFiles.get(i);
                // The name is the text after the last "/". lastIndexOf gives -1 when the path has
                // no slash, so the whole path is used.
                String strval = val.substring(val.lastIndexOf("/") + 1);
                // Both sides are lowercased, so "Party.mp3" matches "party". An empty query is
                // contained in every name, so all mix files are listed.
                if (strval.toLowerCase().contains(activity.searchField.getText().toString().toLowerCase())) {
                    activity.allPaths.add(activity.mixFiles.get(i));
                }
            }
        } else {
            // show old outputfiles
            activity.allPaths = activity.mixFiles;
        }
        activity.recyclerView.setHasFixedSize(true);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // A new adapter and layout manager are built on every keystroke, and the adapter is built
        // over the list that was just filled.
        activity.mixesAdapter = new MixesAdapter(activity, activity.allPaths);
        activity.recyclerView.setAdapter(activity.mixesAdapter);
        activity.mixesAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
