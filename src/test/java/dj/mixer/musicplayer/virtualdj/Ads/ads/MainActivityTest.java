/*
 * Checks the navigation of the main menu and of the creations screen. Each tile click must start
 * the expected activity, as seen in the next started intent, and back must finish the screen. It
 * also checks that a menu started without permissions asks for every required permission in one
 * request.
 */
package dj.mixer.musicplayer.virtualdj.Ads.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import dj.mixer.musicplayer.virtualdj.Activity.MixerActivity;
import dj.mixer.musicplayer.virtualdj.Activity.MyMixesActivity;
import dj.mixer.musicplayer.virtualdj.Ads.MyCreation;
import dj.mixer.musicplayer.virtualdj.AudioCutter.MyRingtoneActivity_tiktik;
import dj.mixer.musicplayer.virtualdj.AudioCutter.Songlist_tiktik;
import dj.mixer.musicplayer.virtualdj.MusicMainActivity;
import dj.mixer.musicplayer.virtualdj.Nameringtone.CreateRingtone;
import dj.mixer.musicplayer.virtualdj.Nameringtone.SaveNameRingtone;
import dj.mixer.musicplayer.virtualdj.R;
import dj.mixer.musicplayer.virtualdj.beatepack.Bite_Main_Activity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Compares only the target class name, not extras. Each call consumes one started intent, so
     * the calls must follow the order of the clicks.
     */
    private static void assertOpens(Activity activity, int id, Class<?> target) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tilesOpenTheirScreensAndBackLeaves() {
        // All required permissions are granted before setup, the opposite of
        // aDeniedPermissionIsAskedAtStart. The extra Main_Activity instance is made only to read
        // its list.
        shadowOf(android.app.Application.class.cast(org.robolectric.RuntimeEnvironment.getApplication()))
                .grantPermissions(new Main_Activity().getRequiredPermissions());
        Main_Activity menu = Robolectric.buildActivity(Main_Activity.class).setup().get();
        assertOpens(menu, R.id.dj_mixer, MixerActivity.class);
        assertOpens(menu, R.id.beatmaker, Bite_Main_Activity.class);
        assertOpens(menu, R.id.ringcutter, Songlist_tiktik.class);
        assertOpens(menu, R.id.nametone, CreateRingtone.class);
        assertOpens(menu, R.id.music_player, MusicMainActivity.class);
        assertOpens(menu, R.id.creation, MyCreation.class);
        assertOpens(menu, R.id.setting, Setting_Activity.class);
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aDeniedPermissionIsAskedAtStart() {
        Main_Activity menu = Robolectric.buildActivity(Main_Activity.class).setup().get();
        // With nothing granted, start-up must ask for exactly as many permissions as the list
        // holds.
        ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(menu.getRequiredPermissions().length, request.requestedPermissions.length);
    }

    @Test
    public void myCreationButtonsOpenTheirListsAndBackLeaves() {
        MyCreation creation = Robolectric.buildActivity(MyCreation.class).setup().get();
        assertOpens(creation, R.id.dj, MyMixesActivity.class);
        assertOpens(creation, R.id.ringtone, SaveNameRingtone.class);
        assertOpens(creation, R.id.music, MyRingtoneActivity_tiktik.class);
        creation.findViewById(R.id.back).performClick();
        assertTrue(creation.isFinishing());
    }
}
