/*
 * Reruns a library search each time the search box's text changes and rebuilds the results list of
 * SearchLibraryActivity. Songs, albums and artists are each queried through MediaQuery with a LIKE
 * pattern built from the trimmed text. The results list mixes section header strings with the
 * matching model objects, and SearchAdapter displays them. Empty text gives an empty list and
 * shows the activity's empty view.
 */
package app.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dj.mixer.musicplayer.virtualdj.Activity.SearchLibraryActivity;
import dj.mixer.musicplayer.virtualdj.Model.Album;
import dj.mixer.musicplayer.virtualdj.Model.Artist;
import dj.mixer.musicplayer.virtualdj.Model.Songs;

import java.util.ArrayList;

import app.library.adapter.SearchAdapter;
import app.media.ArtistBuilder;
import app.media.MediaQuery;
import app.util.FlowUtils;
import util.text.StringConcat;

public class SearchTextWatcher implements TextWatcher {
    public final SearchLibraryActivity activity;

    public SearchTextWatcher(SearchLibraryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ArrayList<Object> results = new ArrayList<>();
        // TextUtils.isEmpty checks the untrimmed text, so input of only spaces still runs the
        // queries, with the pattern "%%", which matches every non-null value.
        if (!TextUtils.isEmpty(s.toString())) {
            // The pattern wraps the trimmed text in %, so "love" becomes "%love%" and matches any
            // title that contains it, and the songs are sorted by title_key.
            ArrayList<Songs> songs = MediaQuery.readSongs(MediaQuery.query(activity, "title LIKE ?", new String[]{StringConcat.concat("%", s.toString().trim(), "%")}, "title_key"));
            if (!songs.isEmpty()) {
                // Each non-empty section is preceded by its header, as in ["Songs", song1, song2,
                // "Albums", album1], and an empty section adds nothing, not even its header.
                results.add("Songs");
                results.addAll(songs);
            }
            // Albums are built by grouping the matching songs with FlowUtils.toAlbums, after the
            // query sorts them by album, track and title.
            ArrayList<Album> albums = FlowUtils.toAlbums(MediaQuery.readSongs(MediaQuery.query(activity, "album LIKE ?", new String[]{StringConcat.concat("%", s.toString().trim(), "%")}, "album_key, track, title_key")));
            if (!albums.isEmpty()) {
                results.add("Albums");
                results.addAll(albums);
            }
            // Artists are built in two steps: songs are grouped into albums, and then albums into
            // artists. Within each artist, year DESC puts the newest songs first.
            ArrayList<Artist> artists = ArtistBuilder.fromAlbums(FlowUtils.toAlbums(MediaQuery.readSongs(MediaQuery.query(activity, "artist LIKE ?", new String[]{StringConcat.concat("%", s.toString().trim(), "%")}, "artist_key, year DESC, track, title_key"))));
            if (!artists.isEmpty()) {
                results.add("Artists");
                results.addAll(artists);
            }
        }
        activity.results = results;

        if (activity.results.size() < 1) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.GONE);
        }
        // The layout manager and adapter are recreated on every text change, so the list is
        // rebuilt from scratch rather than updated in place.
        activity.recyclerView.setHasFixedSize(true);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        activity.adapter = new SearchAdapter(activity, activity.results);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
    }
}
