/*
 * Click listener that makes the given MyCreation screen act as if back was pressed, by calling its
 * onBackPressed.
 */
package app.ui.listener;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.Ads.MyCreation;

public final class BackClickListener implements View.OnClickListener {
    public final MyCreation creation;

    public BackClickListener(MyCreation myCreation) {
        creation = myCreation;
    }

    @Override
    public final void onClick(View view) {
        creation.onBackPressed();
    }
}
