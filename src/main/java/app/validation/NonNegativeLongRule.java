package app.validation;

import app.config.validation.ObjectValidator;

public final class NonNegativeLongRule implements ObjectValidator {
    public static final NonNegativeLongRule INSTANCE = new NonNegativeLongRule();

    @Override
    public final boolean validate(Object value) {
        // Must be a boxed Long: null or other types throw rather than return false.
        long v = (Long) value;
        // Reading the companion makes sure its class is initialised.
        ConfigCompanion ignored = DelayConfig.Companion;
        return v >= 0L;
    }
}
