package app.library.adapter;

import android.view.View;

/**
 * Forwards a row tap to the adapter's listener as onMixClick, using the position captured when
 * the listener was created.
 */
public class ItemClickListener implements View.OnClickListener {
    public final ActivityMixesAdapter adapter;
    public final int position;

    public ItemClickListener(ActivityMixesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onMixClick(position);
    }
}
