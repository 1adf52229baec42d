// Stand-in for the PremiumHelper library's app configuration and its builder.
package com.zipoapps.premiumhelper.configuration.appconfig;

import android.os.Bundle;

import com.zipoapps.premiumhelper.configuration.PremiumHelperConfigKeys;

import java.util.HashMap;
import java.util.Map;

import premium.rate.RateBarDialogStyle;

public class PremiumHelperConfiguration {
    public final Map<String, String> configMap;

    public PremiumHelperConfiguration(Class<?> mainActivityClass, Class<?> fallbackActivityClass, Object pushMessageListener,
                                      int themeResId, int[] startLikeProActivityLayout, int startLikeProTextNoTrial,
                                      int startLikeProTextTrial, int[] relaunchPremiumActivityLayout,
                                      int[] relaunchOneTimeActivityLayout, boolean debugMode, boolean useTestAds,
                                      boolean skipLayoutCheck, RateBarDialogStyle rateBarDialogStyle, Bundle extras,
                                      Map<String, String> configMap) {
        this.configMap = configMap;
    }

    public static final class Builder {
        public final Map<String, String> configMap = new HashMap<>();
        public final Bundle extras = new Bundle();
        public final boolean debugMode;
        public Class<?> mainActivityClass;
        public Class<?> fallbackActivityClass;
        public Object pushMessageListener;
        public int themeResId;
        public int[] startLikeProActivityLayout = new int[0];
        public int startLikeProTextNoTrial;
        public int startLikeProTextTrial;
        public int[] relaunchPremiumActivityLayout = new int[0];
        public int[] relaunchOneTimeActivityLayout = new int[0];
        public boolean useTestAds;
        public boolean skipLayoutCheck;
        public RateBarDialogStyle rateBarDialogStyle;

        public Builder(boolean debugMode) {
            this.debugMode = debugMode;
        }

        /** Values are stored as strings: enums by name. */
        public <T> Builder setConfigValue(PremiumHelperConfigKeys.Param<T> param, T value) {
            configMap.put(param.key, value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value));
            return this;
        }
    }
}
