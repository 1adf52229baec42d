package app.validation;

import app.core.validation.ValueValidator;

public final class NonNegativeLongGuard2 implements ValueValidator<Long> {
    public static final NonNegativeLongGuard2 INSTANCE = new NonNegativeLongGuard2();

    @Override
    public final boolean isAllowed(Long value) {
        // A null value throws on unboxing; otherwise zero and positives pass, negatives fail.
        long step = value.longValue();
        return step >= 0;
    }
}
