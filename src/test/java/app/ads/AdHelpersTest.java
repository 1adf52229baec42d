/*
 * Robolectric tests for the ad helpers, run against a PremiumHelper singleton that setUp installs
 * over a config map the tests fill and tearDown clears. Unit-id getters are checked against that
 * map. Paid and revenue listeners are checked through the analytics lines they log under the
 * PremiumHelper tag, which analyticsLog gathers from ShadowLog. The native loader listener is
 * checked by recording callback and binder events in order and reading the result it resumes a
 * continuation with, and the rewarded holders are checked for their starting state.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import app.ads.applovin.AppLovinRevenueListener;
import app.ads.applovin.AppLovinSettings;
import app.ads.applovin.NativeAdBinder;
import app.ads.applovin.NativeAdLoadListener;
import app.ads.applovin.NativeRevenueListener;
import app.ads.unit.AdUnitIds;
import app.ads.unit.AdUnitKey;
import app.ads.unit.BannerPaidListener;
import app.ads.unit.InterstitialPaidListener;
import app.ads.unit.RewardedAdState;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zipoapps.ads.AdCallback;
import com.zipoapps.ads.AdLoadError;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.util.PHResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdHelpersTest {
    /**
     * The unit-id test puts entries after setUp has passed this map to the configuration, so its
     * lookups depend on the configuration reading this same map when asked.
     */
    private final Map<String, String> config = new HashMap<>();
    private Application context;

    @After
    public void tearDown() {
        // Clears the static singleton so the next test's setUp starts from a new helper.
        PremiumHelper.instance = null;
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PremiumHelper.instance = new PremiumHelper(context, new PremiumHelperConfiguration(null, null, null, 0, null, 0, 0,
                null, null, false, false, false, null, new Bundle(), config), null);
    }

    private static String analyticsLog() {
        // Messages are joined with newlines, so a check for a newline before a word means that
        // message was not the first one logged.
        return ShadowLog.getLogsForTag("PremiumHelper").stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void unitIdsComeFromTheConfiguration() {
        config.put("ad_unit_admob_banner", "banner-1");
        config.put("ad_unit_admob_native", "");
        AdUnitIds admob = new AdUnitIds();
        assertEquals("banner-1", admob.getDefaultId(false));
        // With true the AdMob getters return fixed ids and ignore the configured banner-1.
        assertEquals("ca-app-pub-3940256099942544/6300978111", admob.getBannerId(true));
        assertEquals("ca-app-pub-3940256099942544/1033173712", admob.getInterstitialId(true));
        AppLovinSettings appLovin = new AppLovinSettings();
        // Unlike AdUnitIds, the AppLovin banner getter still returns the configured value when
        // passed true.
        assertEquals("banner-1", appLovin.getBannerAdUnitId(true));
        // With false, the native id is handed back as stored, even though the entry is empty.
        assertEquals("", appLovin.getNativeAdUnitId(false));
    }

    @Test
    public void paidListenersPassTheAdValueToAnalytics() {
        AdView banner = new AdView(context);
        banner.setAdUnitId("banner-1");
        // The amount is in micros: 250000 / 1000000 gives the logged value=0.25, and 1500000 below
        // gives 1.5.
        new BannerPaidListener(banner).onPaidEvent(new AdValue(1, "EUR", 250000));
        // Overriding getResponseInfo supplies the network name, while the banner has none and logs
        // network=null.
        InterstitialAd interstitial = new InterstitialAd() {
            @Override
            public ResponseInfo getResponseInfo() {
                return new ResponseInfo("AdMobAdapter");
            }
        };
        new InterstitialPaidListener(new AdUnitKey("inter-1"), interstitial).onPaidEvent(new AdValue(2, "USD", 1500000));
        String log = analyticsLog();
        assertTrue(log, log.contains("adunitid=banner-1") && log.contains("network=null") && log.contains("value=0.25")
                && log.contains("currency=EUR"));
        assertTrue(log, log.contains("adunitid=inter-1") && log.contains("network=AdMobAdapter") && log.contains("value=1.5"));
    }

    @Test
    public void revenueListenersLogAppLovinRevenue() {
        // MaxAd revenue is already in currency units, so 0.75 is logged as is, with USD as its
        // currency.
        AppLovinRevenueListener.INSTANCE.onAdRevenuePaid(new MaxAd("mrec-1", "APPLOVIN", 0.75));
        new NativeRevenueListener(false, new AdCallback() {
        }).onAdRevenuePaid(new MaxAd("native-1", "APPLOVIN", 0.5));
        String log = analyticsLog();
        assertTrue(log, log.contains("adunitid=mrec-1") && log.contains("value=0.75") && log.contains("currency=USD"));
        // The native listener logs a separate ad_impression event after the paid one.
        assertTrue(log, log.contains("\nad_impression ") && log.contains("ad_type=NATIVE") && log.contains("adunitid=native-1"));
    }

    @Test(expected = NullPointerException.class)
    public void nativeRevenueWithoutListenerFailsAfterLogging() {
        try {
            new NativeRevenueListener(true, null).onAdRevenuePaid(new MaxAd("native-1", "APPLOVIN", 0.5));
        } finally {
            // The finally block runs even though the NPE escapes. matches must cover the whole
            // joined log and '.' does not cross newlines, so exactly one paid_ad_impression line
            // must have been logged before the failure.
            assertTrue(analyticsLog(), analyticsLog().matches("paid_ad_impression .*adunitid=native-1.*"));
        }
    }

    @Test
    public void nativeLoaderReportsFailureThenBindsAndReportsTheTestsAd() {
        List<String> events = new ArrayList<>();
        AdCallback callback = new AdCallback() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailedToLoad(AdLoadError error) {
                events.add("failed " + error.code + " " + error.message);
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }
        };
        NativeAdBinder binder = new NativeAdBinder() {
            @Override
            public void bind(MaxNativeAdLoader loader, MaxAd ad) {
                events.add("bound " + ad.getAdUnitId());
            }
        };
        MaxNativeAdLoader loader = new MaxNativeAdLoader("native-1");
        CancellableContinuationImpl<Object> failed = waiter();
        loader.setNativeAdListener(new NativeAdLoadListener(binder, loader, callback, failed));
        loader.loadAd();
        // The first loadAd has no fill, so the listener resumes with a Failure and reports code
        // 204 to the callback.
        assertEquals("No fill", ((PHResult.Failure) failed.getResult()).error.getMessage());
        CancellableContinuationImpl<Object> loaded = waiter();
        NativeAdLoadListener listener = new NativeAdLoadListener(binder, loader, callback, loaded);
        MaxAd ad = new MaxAd("native-1", "APPLOVIN", 0.5);
        // Loading twice binds and reports loaded both times, and the continuation still holds a
        // Success.
        listener.onNativeAdLoaded(null, ad);
        listener.onNativeAdLoaded(null, ad);
        listener.onNativeAdClicked(ad);
        assertTrue(loaded.getResult() instanceof PHResult.Success);
        assertEquals(List.of("failed 204 No fill", "bound native-1", "loaded", "bound native-1", "loaded", "clicked"), events);
    }

    /**
     * getResult is read straight from the continuation, so its delegate only needs a context and a
     * resumeWith that does nothing.
     */
    private static CancellableContinuationImpl<Object> waiter() {
        return new CancellableContinuationImpl<>(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        }, 1);
    }

    @Test
    public void rewardedAdStateStartsEmptyAndFollowsItsSource() {
        RewardedAdState admob = new RewardedAdState();
        assertNull(admob.adState.getValue());
        // A Success wrapping null is enough to show the public state mirrors whatever is set on
        // the mutable one.
        PHResult.Success<com.google.android.gms.ads.rewarded.RewardedAd> result = new PHResult.Success<>(null);
        admob.mutableAdState.setValue(result);
        assertSame(result, admob.adState.getValue());
        app.ads.applovin.RewardedAdState appLovin = new app.ads.applovin.RewardedAdState();
        assertNull(appLovin.adStateFlow.getValue());
        // The first delegated property of the AppLovin holder is named log.
        assertEquals("log", app.ads.applovin.RewardedAdState.delegatedProperties[0].getName());
    }
}
