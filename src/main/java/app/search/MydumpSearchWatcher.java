/*
 * Live search for the dump screen. On each text change it fills the activity's searchList with the
 * mp3Files entries whose file name contains the query in any letter case. It then puts a new
 * ActivityMixesAdapter over that list into the recycler view and sets a click listener on the
 * adapter. All state lives in the activity's fields, which this watcher reads and replaces.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.library.adapter.ActivityMixesAdapter;

import dj.mixer.musicplayer.virtualdj.Activity.MydumpActivity;

import java.util.Objects;

public class MydumpSearchWatcher implements TextWatcher {
    public final MydumpActivity activity;

    public MydumpSearchWatcher(MydumpActivity activity) {
        this.activity = activity;
    }

    /**
     * Rebuilds the results from mp3Files on every text change.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // searchList is cleared before filtering so only matches for the current text remain.
        activity.searchList.clear();
        if (activity.searchField != null || activity.searchField.getText().toString().length() > 0 || !activity.searchField.getText().toString().equals("")) {
            for (int i = 0; i < activity.mp3Files.size(); i++) {
                String val = activity.mp3Files.get(i);
                // Only the part after the last "/" is searched, so folder names never match. A
                // path with no slash is used whole.
                String strval = val.substring(val.lastIndexOf("/") + 1);
                // For example, the path "music/Beat.mp3" matches the query "beat". Empty text
                // matches every file.
                if (strval.toLowerCase().contains(activity.searchField.getText().toString().toLowerCase())) {
                    activity.searchList.add(activity.mp3Files.get(i));
                }
            }
        } else {
            // show old outputfiles
            activity.searchList = activity.mp3Files;
        }
        activity.recyclerView.setHasFixedSize(true);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // The adapter is recreated over searchList on every change, so any listener set on an
        // earlier adapter is lost. That is why the listener is set again below.
        activity.activityMixesAdapter = new ActivityMixesAdapter(activity, activity.searchList);
        activity.recyclerView.setAdapter(activity.activityMixesAdapter);
        activity.activityMixesAdapter.notifyDataSetChanged();
        // The listener is set after the adapter is built, so each new adapter gets its own
        // instance.
        activity.activityMixesAdapter.listener = new ActivityMixesAdapter.MixClickListener() {
            @Override
            public void onMixClick(int position) {
                if (Objects.equals(activity.getIntent().getStringExtra("TAG"), "MusicMixerActivity")) {
                }
            }
        };
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
