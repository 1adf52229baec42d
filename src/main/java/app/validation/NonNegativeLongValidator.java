/*
 * Accepts a Long only if it is not negative, so zero passes.
 */
package app.validation;

import app.core.validation.ValueValidator;

public final class NonNegativeLongValidator implements ValueValidator<Long> {
    public static final NonNegativeLongValidator INSTANCE = new NonNegativeLongValidator();

    @Override
    public final boolean isAllowed(Long value) {
        // Unboxing throws NullPointerException when the value is null.
        long duration = value.longValue();
        return duration >= 0;
    }
}
