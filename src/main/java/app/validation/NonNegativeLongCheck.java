/*
 * Accepts a boxed Long that is zero or above.
 */
package app.validation;

import app.config.validation.ObjectValidator;

public final class NonNegativeLongCheck implements ObjectValidator {
    public static final NonNegativeLongCheck INSTANCE = new NonNegativeLongCheck();

    @Override
    public final boolean validate(Object value) {
        // A value that is not a Long throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        long attributionDelay = (Long) value;
        return attributionDelay >= 0L;
    }
}
