package app.validation;

import app.core.validation.ValueValidator;

public final class NonNegativeLongRule2 implements ValueValidator<Long> {
    public static final NonNegativeLongRule2 INSTANCE = new NonNegativeLongRule2();

    @Override
    public final boolean isAllowed(Long value) {
        long delay = value.longValue();
        // Zero is allowed; only negative values fail, so the valid range is 0 through
        // Long.MAX_VALUE.
        return delay >= 0;
    }
}
