/*
 * Accepts a Long only when it is zero or more.
 */
package app.validation;

import app.core.validation.ValueValidator;

public final class NonNegativeStepGuard implements ValueValidator<Long> {
    public static final NonNegativeStepGuard INSTANCE = new NonNegativeStepGuard();

    @Override
    public final boolean isAllowed(Long value) {
        // Unboxing a null value throws NullPointerException.
        long step = value.longValue();
        return step >= 0;
    }
}
