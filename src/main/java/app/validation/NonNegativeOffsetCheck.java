/*
 * Allows any Long that is zero or positive, rejecting negatives.
 */
package app.validation;

import app.core.validation.ValueValidator;

public final class NonNegativeOffsetCheck implements ValueValidator<Long> {
    public static final NonNegativeOffsetCheck INSTANCE = new NonNegativeOffsetCheck();

    @Override
    public final boolean isAllowed(Long value) {
        // A null value fails here with NullPointerException, not false.
        long offset = value.longValue();
        return offset >= 0;
    }
}
