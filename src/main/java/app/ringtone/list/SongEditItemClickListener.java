package app.ringtone.list;

import android.view.View;

/**
 * Does the same thing as SongEditClickListener, but it is attached to the song name view rather
 * than to the row container.
 */
public final class SongEditItemClickListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final int position;

    public SongEditItemClickListener(SongListAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.openSongEditor(this.position);
    }
}
