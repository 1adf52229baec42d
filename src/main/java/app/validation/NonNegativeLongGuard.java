/*
 * Passes a Long value of zero or more, so 0 passes and -1 fails.
 */
package app.validation;

import app.config.validation.ObjectValidator;

public final class NonNegativeLongGuard implements ObjectValidator {
    public static final NonNegativeLongGuard INSTANCE = new NonNegativeLongGuard();

    @Override
    public final boolean validate(Object value) {
        // Null throws when unboxed, and any other type throws ClassCastException.
        long queuedEventTtl = (Long) value;
        return queuedEventTtl >= 0L;
    }
}
