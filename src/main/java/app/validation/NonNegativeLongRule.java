/*
 * Returns true only for a non-negative Long, with 0 accepted.
 */
package app.validation;

import app.config.validation.ObjectValidator;

public final class NonNegativeLongRule implements ObjectValidator {
    public static final NonNegativeLongRule INSTANCE = new NonNegativeLongRule();

    @Override
    public final boolean validate(Object value) {
        // The cast and unboxing throw on null or on any value that is not a Long.
        long delay = (Long) value;
        return delay >= 0L;
    }
}
