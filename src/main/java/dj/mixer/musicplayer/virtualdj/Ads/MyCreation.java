/*
 * Menu screen that shows an app-open ad on creation and routes three rows and a back icon to
 * listener classes, each constructed with this activity.
 */
package dj.mixer.musicplayer.virtualdj.Ads;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.common.PermissionAdHelper;
import app.ui.listener.BackClickListener;
import app.ui.listener.OpenMixesListener;
import app.ui.listener.OpenRingtoneListener;
import app.ui.listener.OpenSaveNameListener;

import dj.mixer.musicplayer.virtualdj.R;

public class MyCreation extends AppCompatActivity {
    public ImageView back;
    public LinearLayout dj, ringtone, music;

    @Override
    public void onBackPressed() {
        // The ad lifecycle is registered before the default back handling finishes the activity.
        PermissionAdHelper.registerAdLifecycle(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreation);
        PermissionAdHelper.showAppOpenAd(this);
        dj = findViewById(R.id.dj);
        ringtone = findViewById(R.id.ringtone);
        music = findViewById(R.id.music);
        back = findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener(this));
        // Rows map to listeners exactly as written here: the ringtone row uses
        // OpenSaveNameListener and the music row uses OpenRingtoneListener.
        dj.setOnClickListener(new OpenMixesListener(this));
        ringtone.setOnClickListener(new OpenSaveNameListener(this));
        music.setOnClickListener(new OpenRingtoneListener(this));

    }
}
