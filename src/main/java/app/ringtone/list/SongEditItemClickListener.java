/*
 * Sends a tap on a song row's title to openSongEditor with the bind-time row index, the same as
 * the container's listener.
 */
package app.ringtone.list;

import android.view.View;

public final class SongEditItemClickListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final int position;

    public SongEditItemClickListener(SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.openSongEditor(this.position);
    }
}
