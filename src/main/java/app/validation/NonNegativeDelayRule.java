/*
 * Allows a Long value only when it is zero or greater.
 */
package app.validation;

import app.core.validation.ValueValidator;

public final class NonNegativeDelayRule implements ValueValidator<Long> {
    public static final NonNegativeDelayRule INSTANCE = new NonNegativeDelayRule();

    @Override
    public final boolean isAllowed(Long value) {
        // Unboxing a null value throws NullPointerException before any comparison.
        long delay = value.longValue();
        return delay >= 0;
    }
}
