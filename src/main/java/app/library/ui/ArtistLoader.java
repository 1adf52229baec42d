/*
 * Runnable that replaces ArtistsFragment.artists; that fragment runs it in onCreateView, before
 * onViewCreated reads the list.
 */
package app.library.ui;

import app.media.ArtistBuilder;
import app.media.MediaQuery;
import app.util.FlowUtils;

import java.util.Objects;

/**
 * Load all artists from device.
 */
public class ArtistLoader implements Runnable {

    public final ArtistsFragment fragment;

    public ArtistLoader(ArtistsFragment artistsFragment) {
        this.fragment = artistsFragment;
    }

    @Override
    public void run() {

        // Songs read with the sort string artist_key, year DESC, track, title_key become albums,
        // and ArtistBuilder.fromAlbums turns those into artists; throws without a context.
        fragment.artists = ArtistBuilder.fromAlbums(FlowUtils.toAlbums(MediaQuery.readSongs(MediaQuery.query(Objects.requireNonNull(fragment.getContext()), null, null, "artist_key, year DESC, track, title_key"))));

    }
}
