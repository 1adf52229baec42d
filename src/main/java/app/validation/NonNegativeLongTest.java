/*
 * Accepts a Long at or above zero, rejecting negatives such as -5.
 */
package app.validation;

import app.config.validation.ObjectValidator;

public final class NonNegativeLongTest implements ObjectValidator {
    public static final NonNegativeLongTest INSTANCE = new NonNegativeLongTest();

    @Override
    public final boolean validate(Object value) {
        // Unboxing null throws NullPointerException, and a non-Long throws ClassCastException.
        long timeout = (Long) value;
        return timeout >= 0L;
    }
}
