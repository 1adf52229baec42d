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
     * Rebuilds the results from musicFiles on every text change.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.searchResults.clear();
        if (activity.searchEditText != null || activity.searchEditText.getText().toString().length() > 0 || !activity.searchEditText.getText().toString().equals("")) {
            for (int i = 0; i < activity.musicFiles.size(); i++) {
                String val = activity.musicFiles.get(i);
                // Name after the last "/". A value without "/" is used whole, since -1 + 1 is 0.
                String strval = val.substring(val.lastIndexOf("/") + 1);
                // Case-insensitive substring match; empty search text matches every entry.
                if (strval.toLowerCase().contains(activity.searchEditText.getText().toString().toLowerCase())) {
                    activity.searchResults.add(activity.musicFiles.get(i));
                }
            }
        } else {
            // show old outputfiles
            activity.searchResults = activity.musicFiles;
        }
        activity.recyclerView.setHasFixedSize(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));

        // A new adapter is attached on every keystroke, so its listener must be set again each
        // time.
        activity.adapter = new ActivityMixesAdapter(activity, activity.searchResults);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
        activity.adapter.listener = new ActivityMixesAdapter.MixClickListener() {
            @Override
            public void onMixClick(int position) {
                // Objects.equals treats a missing TAG extra as no match instead of throwing.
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
