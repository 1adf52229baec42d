/*
 * Accepts a Double only when it lies within zero to one inclusive.
 */
package app.validation;

import app.core.validation.ValueValidator;

public final class UnitIntervalValidator implements ValueValidator<Double> {
    public static final UnitIntervalValidator INSTANCE = new UnitIntervalValidator();

    @Override
    public final boolean isAllowed(Double value) {
        double probability = value.doubleValue();
        // Both bounds pass, so 0.0 and 1.0 are valid; NaN fails both comparisons and is rejected.
        return probability >= 0.0d && probability <= 1.0d;
    }
}
