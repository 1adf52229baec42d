/*
 * Home screen that requests runtime permissions on start and wires each tile to its own click
 * listener class. onCreate builds a MultiplePermissionsRequester from the API-level-dependent list
 * in getRequiredPermissions. It asks for permissions only when PermissionAdHelper reports some
 * still denied. Back presses go through PremiumHelper: depending on its configuration, either an
 * in-app review is shown with ExitRateCallback or the ad manager decides whether the activity may
 * close.
 */
package dj.mixer.musicplayer.virtualdj.Ads.ads;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.PermissionAdHelper;
import app.ui.clicks.BiteMainClickListener;
import app.ui.clicks.CreateRingtoneClickListener;
import app.ui.clicks.MixerClickListener;
import app.ui.clicks.MusicMainClickListener;
import app.ui.clicks.MyCreationClickListener;
import app.ui.clicks.SettingClickListener;
import app.ui.clicks.SonglistClickListener;

import com.zipoapps.premiumhelper.ExitRateCallback;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.Preferences;
import com.zipoapps.premiumhelper.configuration.PremiumHelperConfigKeys;

import com.zipoapps.premiumhelper.ui.rate.RateFlow;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import dj.mixer.musicplayer.virtualdj.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public class Main_Activity extends AppCompatActivity {

    public View mixer, biteMaker, ringCutter, nameTone, musicPlayer, mycreation;
    public MultiplePermissionsRequester permissionsRequester;
    public ImageView ivSetting;

    @Override
    public void onBackPressed() {
        PremiumHelper helper = PremiumHelper.Companion.getInstance();
        RateFlow rating = helper.rateHelper;
        // Exit prompts are considered only when the SHOW_AD_ON_APP_EXIT flag is on; otherwise
        // showRate becomes false and the ad manager decides.
        boolean rateEnabled = rating.configuration.get(PremiumHelperConfigKeys.SHOW_AD_ON_APP_EXIT).booleanValue();
        boolean showRate = true;
        // canExit stays false on the rate-dialog path. Back therefore finishes the activity only
        // when the ad manager lets the app close.
        boolean canExit = false;
        int ordinal;
        // The configured rate mode decides whether the rate dialog is shown on exit
        if (rateEnabled && (ordinal = rating.configuration.get(PremiumHelperConfigKeys.RATE_DIALOG_MODE).ordinal()) != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                Preferences preferences = rating.preferences;
                showRate = Intrinsics.areEqual(preferences.get("rate_intent", ""), "positive");
            }
        } else {
            showRate = false;
        }
        if (showRate) {
            // On this path super.onBackPressed is not called here; what happens next is left to
            // ExitRateCallback.
            helper.rateHelper.showInAppReview(this, new ExitRateCallback(this, helper));
        } else {
            // The ad manager's return value alone decides whether the default back handling runs.
            canExit = helper.adManager.onMainActivityBackPressed(this);
        }
        if (canExit) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting);

        // getRequiredPermissions is called twice and builds a new array each time; both arrays
        // hold the same entries.
        permissionsRequester = new MultiplePermissionsRequester(this, getRequiredPermissions());
        if (PermissionAdHelper.hasDeniedPermissions(this, getRequiredPermissions())) {
            PermissionAdHelper.requestPermissions(this, permissionsRequester, null);
        }
        mixer = findViewById(R.id.dj_mixer);
        biteMaker = findViewById(R.id.beatmaker);
        ringCutter = findViewById(R.id.ringcutter);
        nameTone = findViewById(R.id.nametone);
        musicPlayer = findViewById(R.id.music_player);
        mycreation = findViewById(R.id.creation);
        ivSetting = findViewById(R.id.setting);
        mixer.setOnClickListener(new MixerClickListener(this));
        biteMaker.setOnClickListener(new BiteMainClickListener(this));
        musicPlayer.setOnClickListener(new MusicMainClickListener(this));
        ivSetting.setOnClickListener(new SettingClickListener(this));
        ringCutter.setOnClickListener(new SonglistClickListener(this));
        nameTone.setOnClickListener(new CreateRingtoneClickListener(this));
        mycreation.setOnClickListener(new MyCreationClickListener(this));
    }

    /**
     * API 33 and above ask for READ_MEDIA_AUDIO and POST_NOTIFICATIONS, which exist from that
     * level, instead of storage permissions. API 30 to 32 drop WRITE_EXTERNAL_STORAGE.
     * RECORD_AUDIO is requested at every level.
     */
    public final String[] getRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.RECORD_AUDIO,
            };
        } else if (Build.VERSION.SDK_INT >= 30) {
            return new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
            };
        } else {
            return new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
            };
        }
    }
}
