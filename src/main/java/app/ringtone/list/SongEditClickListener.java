/*
 * Sends a tap on a song row's container to the adapter's openSongEditor with the row index
 * captured at bind time.
 */
package app.ringtone.list;

import android.view.View;

public final class SongEditClickListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final int position;

    public SongEditClickListener(SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.openSongEditor(position);
    }
}
