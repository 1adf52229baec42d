/*
 * Runnable that replaces AlbumsFragment.albums with the album list built from the device's songs;
 * AlbumsFragment runs it in onCreateView, before onViewCreated reads that list.
 */
package app.library.ui;

import app.media.MediaQuery;
import app.util.FlowUtils;

import java.util.Objects;

/**
 * Loads all albums from device.
 */
public class AlbumLoader implements Runnable {

    public final AlbumsFragment fragment;

    public AlbumLoader(AlbumsFragment albumsFragment) {
        this.fragment = albumsFragment;
    }

    @Override
    public void run() {

        // Throws if the fragment has no context; FlowUtils.toAlbums turns the songs read by
        // MediaQuery into the album list.
        fragment.albums = FlowUtils.toAlbums(MediaQuery.readSongs(MediaQuery.query(Objects.requireNonNull(fragment.getContext()), null, null, "album_key, track, title_key")));

    }
}
