/*
 * Tests the application's premium setup and the settings screen. It first checks the app class and
 * the premium helper's unpaid start state, terms and privacy links and exit-ad flag. It then
 * clicks each settings row and checks the intent it starts. Lastly it drives PermissionAdHelper
 * through the rationale, denial, settings-dialog and grant paths, using a
 * MultiplePermissionsRequester and Robolectric's package manager and permission shadows.
 */
package dj.mixer.musicplayer.virtualdj.Ads.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zipoapps.permissions.MultiplePermissionsRequester;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.configuration.PremiumHelperConfigKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.PermissionAdHelper;
import dj.mixer.musicplayer.virtualdj.R;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void programStartsUnpaidWithTheConfiguredLinks() {
        Application app = RuntimeEnvironment.getApplication();
        // The test application is the program's own MyApplication, so its start-up has already
        // configured the helper.
        assertTrue(app instanceof MyApplication);
        PremiumHelper helper = PremiumHelper.Companion.getInstance();
        assertFalse(helper.isPremium());
        assertEquals(app.getString(R.string.terms_and_conditions_url), helper.configuration.get(PremiumHelperConfigKeys.TERMS_URL));
        assertEquals(app.getString(R.string.privacy_policy_url), helper.configuration.get(PremiumHelperConfigKeys.PRIVACY_URL));
        assertFalse(helper.configuration.get(PremiumHelperConfigKeys.SHOW_AD_ON_APP_EXIT));
    }

    @Test
    public void settingsRowsOpenTheirTargets() {
        Setting_Activity activity = Robolectric.buildActivity(Setting_Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The version label reads "1.0", the personalized ads row is hidden and the support label
        // comes from its string resource.
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.txt_version)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.personalized_ads).getVisibility());
        assertEquals(activity.getString(R.string.customer_support), activity.tv_customer_support.getText().toString());

        activity.findViewById(R.id.rate).performClick();
        // Rate opens the store's details URI for this package name.
        assertEquals("market://details?id=" + activity.getPackageName(), shadow.getNextStartedActivity().getDataString());
        activity.findViewById(R.id.share).performClick();
        // Share goes through a chooser, so the real share intent sits in EXTRA_INTENT. Its text
        // carries the details link.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));
        activity.findViewById(R.id.privacy).performClick();
        assertEquals(activity.getString(R.string.privacy_policy_url), shadow.getNextStartedActivity().getDataString());
        activity.findViewById(R.id.terms).performClick();
        assertEquals(activity.getString(R.string.terms_and_conditions_url), shadow.getNextStartedActivity().getDataString());
        activity.findViewById(R.id.contact_support).performClick();
        Intent mail = shadow.getNextStartedActivity();
        // Contact uses ACTION_SENDTO with a mailto URI built from the support_email resource.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.support_email), mail.getDataString());
        activity.findViewById(R.id.remove_ads).performClick();
        // Remove ads records "SETTINGS" as the offering source. No purchase takes place, so the
        // user stays unpaid.
        assertEquals("SETTINGS", PremiumHelper.Companion.getInstance().offeringSource);
        assertFalse(PremiumHelper.Companion.getInstance().isPremium());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionsAreGrantedExplainedOrBlocked() {
        Setting_Activity activity = Robolectric.buildActivity(Setting_Activity.class).setup().get();
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        List<Boolean> results = new ArrayList<>();
        MultiplePermissionsRequester requester = new MultiplePermissionsRequester(activity, permissions);
        // With the rationale flag set, the helper explains first instead of asking the system
        // straight away.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        assertTrue(PermissionAdHelper.hasDeniedPermissions(activity, permissions));
        // Each reported result is added to the list; the Kotlin lambda must return Unit.
        PermissionAdHelper.requestPermissions(activity, requester, granted -> { results.add(granted); return Unit.INSTANCE; });
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.rationale_permission), shadowOf(rationale).getMessage().toString());

        // OK asks the system; a denial that may still be explained is reported as denied.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the looper runs the system request that the positive button posts.
        shadowOf(Looper.getMainLooper()).idle();
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        // The denial is fed back under the request code the activity used, and it is reported as
        // false.
        activity.onRequestPermissionsResult(code, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(false), results);

        // A denial the system no longer explains shows the settings dialog.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
        // askSystem makes a new system request without showing the rationale.
        requester.askSystem();
        code = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(code, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Once the system gives no rationale, a denial brings up the settings dialog. The callback
        // is not called here, as the final list of two shows.
        assertEquals(activity.getString(R.string.permission_settings_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertFalse(PermissionAdHelper.hasDeniedPermissions(activity, permissions));
        // With the permission granted, request reports true.
        requester.request();
        assertEquals(List.of(false, true), results);
    }
}
