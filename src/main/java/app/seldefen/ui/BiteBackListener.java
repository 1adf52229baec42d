/*
 * Click handler that forwards a view tap to Bite_Main_Activity.onBackPressed, giving an on-screen
 * control the same effect as a back press.
 */
package app.seldefen.ui;

import android.view.View;

import dj.mixer.musicplayer.virtualdj.beatepack.Bite_Main_Activity;

public final class BiteBackListener implements View.OnClickListener {

    public final Bite_Main_Activity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public BiteBackListener(Bite_Main_Activity activity) {
        this.activity = activity;
    }
}
