/*
 * Robolectric tests of the rating pieces: the star and smile adapter, the rate dialogs' click
 * listeners, the in-app review callback, the drawable factories, two value classes and an int list
 * preference read from an attribute. setUp builds a fresh PremiumHelper on a shared config map and
 * a fixed style and stores it in the static instance, and tearDown clears it, so each test starts
 * from its own helper. Dialogs are shown on a FragmentActivity built for each test.
 */
package premium.rate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.tasks.Task;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;
import com.zipoapps.premiumhelper.ui.rate.RateDialog;
import com.zipoapps.premiumhelper.ui.rate.RateFlow;

import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import premium.preference.AttributeIntListPreference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatePiecesTest {
    /**
     * The same map object goes into the helper's configuration, so a key put here during a test,
     * as rate_us_type is, is seen by pieces created after it.
     */
    private final Map<String, String> config = new HashMap<>();
    /**
     * Sets only the button colour; drawablesUseTheStyleColours expects it on the selected
     * background, and valueClassesCompareAndPrint compares it with an equal instance.
     */
    private final RateBarDialogStyle style = new RateBarDialogStyle(R.color.ph_cta_color, null, null, null, null, null, null);
    private Application app;
    private PremiumHelper helper;
    private FragmentActivity activity;

    @After
    public void tearDown() {
        PremiumHelper.instance = null;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Stored in the static instance because the assertions read helper.preferences after the
        // listeners have run.
        helper = PremiumHelper.instance = new PremiumHelper(app, new PremiumHelperConfiguration(null, null, null, 0, null, 0, 0,
                null, null, false, false, false, style, new Bundle(), config), null);
        // setup() takes the activity through create, start and resume, so dialogs shown on it have
        // an activity to attach to.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Builds a fresh rating list, clicks one item and checks that the listener got the 1-based
     * rating (position 2 gives 3), then returns each item's selected flag in order.
     */
    private boolean[] tap(int position) {
        List<Integer> ratings = new ArrayList<>();
        RecyclerView list = new RecyclerView(app);
        list.setAdapter(new RateBarDialog.RatingAdapter(new DefaultStarDrawableFactory(), ratings::add));
        ViewGroup items = (ViewGroup) list.getChildAt(0);
        items.getChildAt(position).performClick();
        assertEquals(List.of(position + 1), ratings);
        boolean[] selected = new boolean[items.getChildCount()];
        for (int i = 0; i < selected.length; i++) {
            selected[i] = items.getChildAt(i).isSelected();
        }
        return selected;
    }

    @Test
    public void starTapHighlightsUpToItAndSmileTapOnlyItself() {
        // Star mode: rating 3 selects the tapped item and both items before it.
        assertArrayEquals(new boolean[]{true, true, true, false, false}, tap(2));
        // Each tap builds a new adapter, so the changed rate_us_type applies to the next call;
        // there rating 4 selects only its own item.
        config.put("rate_us_type", "SMILES");
        assertArrayEquals(new boolean[]{false, false, false, true, false}, tap(3));
    }

    private <T extends DialogFragment> T shown(T dialog) {
        dialog.show(activity.getSupportFragmentManager(), null);
        return dialog;
    }

    private void assertStoreOpened() {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so a later call sees only launches
        // made after this one.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("positive", helper.preferences.get("rate_intent", ""));
    }

    @Test
    public void positiveButtonRatesInStoreRecordsIntentAndDismisses() {
        RateBarDialog dialog = shown(new RateBarDialog(false, style));
        new PositiveRateClickListener(dialog).onClick(null);
        assertStoreOpened();
        assertTrue(dialog.ratedPositive);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void thumbsDialogButtons() {
        RateDialog relaunch = shown(new RateDialog("relaunch"));
        new RelaunchRateClickListener(relaunch).onClick(null);
        assertStoreOpened();
        assertTrue(relaunch.ratedPositive && !relaunch.isAdded());
        RateDialog negative = shown(new RateDialog(null));
        new NegativeRateClickListener(negative).onClick(null);
        assertEquals("negative", helper.preferences.get("rate_intent", ""));
        assertTrue(negative.ratedNegative && !negative.isAdded());
        RateDialog later = shown(new RateDialog(null));
        new LaterRateClickListener(later).onClick(null);
        assertFalse(later.isAdded() || later.ratedNegative || later.ratedPositive);
        RateBarDialog bar = shown(new RateBarDialog(false, style));
        new DismissClickListener(bar).onClick(null);
        assertFalse(bar.isAdded() || bar.ratedPositive);
        // The relaunch's store intent was already taken in assertStoreOpened, so null here means
        // that none of the negative, later or dismiss buttons started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void inAppReviewCountsOnlyAfterTwoSeconds() {
        List<RateFlow.Result> results = new ArrayList<>();
        // A bare Task, so each outcome below depends only on the start time given to the callback.
        Task task = new Task() {
        };
        // Started 2500 ms ago, this callback is expected to report IN_APP_REVIEW; the next one,
        // started now, reports NONE.
        new ReviewFlowCallback(System.currentTimeMillis() - 2500, (result, fromDialog) -> results.add(result)).onComplete(task);
        new ReviewFlowCallback(System.currentTimeMillis(), (result, fromDialog) -> results.add(result)).onComplete(task);
        // With a null listener onComplete must not throw; a start time of 0 is long past, so only
        // the null listener is under test.
        new ReviewFlowCallback(0, null).onComplete(task);
        assertEquals(List.of(RateFlow.Result.IN_APP_REVIEW, RateFlow.Result.NONE), results);
    }

    @Test
    public void drawablesUseTheStyleColours() {
        SmileDrawableFactory smiles = new SmileDrawableFactory(shown(new RateBarDialog(false, style)));
        // Item 0's background is a state list whose first state draws the disabled colour and
        // whose second draws the style's button colour.
        StateListDrawable background = (StateListDrawable) smiles.getBackground(0);
        assertEquals(app.getColor(R.color.rate_us_cta_btn_disabled), ((ShapeDrawable) background.getStateDrawable(0)).getPaint().getColor());
        assertEquals(app.getColor(R.color.ph_cta_color), ((ShapeDrawable) background.getStateDrawable(1)).getPaint().getColor());
        assertEquals(R.drawable.rate_smile_1, smiles.getIconRes(0));
        // The test expects index -1 to give the fifth smile icon, just as index 0 gives the first.
        assertEquals(R.drawable.rate_smile_5, smiles.getIconRes(-1));
        RateBarDialogStyle full = new RateBarDialogStyle(R.color.ph_cta_color, R.color.rate_us_cta_btn_disabled, R.color.ph_cta_color, null, null, null, null);
        // Both styles give ph_cta_color as the button colour, so the check on layer 0 holds
        // whichever style supplies it.
        GradientDrawable button = (GradientDrawable) RateBarDrawablesKt.createRippleDrawable(app, style, full).getDrawable(0);
        assertEquals(app.getColor(R.color.ph_cta_color), button.getColor().getDefaultColor());
    }

    @Test
    public void valueClassesCompareAndPrint() {
        assertEquals(style, new RateBarDialogStyle(R.color.ph_cta_color, null, null, null, null, null, null));
        assertEquals(style.hashCode(), new RateBarDialogStyle(R.color.ph_cta_color, null, null, null, null, null, null).hashCode());
        // Styles that differ only in the sixth argument compare unequal.
        assertFalse(style.equals(new RateBarDialogStyle(R.color.ph_cta_color, null, null, null, null, 1, null)));
        // Only six named fields appear in the expected text; the seventh constructor argument is
        // not printed, and unset fields print as null.
        assertEquals("RateBarDialogStyle(buttonColor=1, disabledButtonColor=2, pressedButtonColor=null, backgroundColor=null, textColor=null, buttonTextColor=3)",
                new RateBarDialogStyle(1, 2, null, null, null, 3, null).toString());
        SupportEmailContainer emails = new SupportEmailContainer("a@b.c", "vip@b.c");
        assertEquals(emails, new SupportEmailContainer("a@b.c", "vip@b.c"));
        assertFalse(emails.equals(new SupportEmailContainer("a@b.c", "a@b.c")));
        assertEquals("SupportEmailContainer(supportEmail=a@b.c, vipSupportEmail=vip@b.c)", emails.toString());
    }

    @Test
    public void intListPreferenceReadsItsAttribute() {
        // Spaces around the commas are tolerated: "1, 2,3" yields 1, 2 and 3.
        assertEquals(List.of(1, 2, 3), new AttributeIntListPreference(app,
                Robolectric.buildAttributeSet().addAttribute(R.attr.premium_int_list, "1, 2,3").build()).values);
        assertNull(new AttributeIntListPreference(app, Robolectric.buildAttributeSet().build()).values);
    }

    @Test(expected = NumberFormatException.class)
    public void intListPreferenceRejectsANonNumber() {
        // The constructor itself parses the attribute, so the bad item makes construction throw.
        new AttributeIntListPreference(app, Robolectric.buildAttributeSet().addAttribute(R.attr.premium_int_list, "1,x").build());
    }
}
