// Stand-in for the PremiumHelper library's configuration: reads the values the app stored, with defaults.
package com.zipoapps.premiumhelper.configuration;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

public class Configuration {
    public final PremiumHelperConfiguration appConfig;

    public Configuration(PremiumHelperConfiguration appConfig) {
        this.appConfig = appConfig;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T get(PremiumHelperConfigKeys.Param<T> param) {
        String value = appConfig.configMap.get(param.key);
        T def = param.defaultValue;
        if (value == null) {
            return def;
        } else if (def instanceof Boolean) {
            return (T) Boolean.valueOf(value);
        } else if (def instanceof Long) {
            return (T) Long.valueOf(value);
        } else if (def instanceof Enum) {
            return (T) Enum.valueOf(((Enum) def).getDeclaringClass(), value);
        }
        return (T) value;
    }
}
