package app.validation;

import app.core.validation.ValueValidator;

public final class UnitIntervalValidator implements ValueValidator<Double> {
    public static final UnitIntervalValidator INSTANCE = new UnitIntervalValidator();

    @Override
    public final boolean isAllowed(Double value) {
        double doubleValue = value.doubleValue();
        ModuleCompanion companion = ProbabilityModule.Companion;
        // Both bounds are inclusive, so 0.0 and 1.0 pass; NaN fails both comparisons and is
        // rejected.
        return doubleValue >= 0.0d && doubleValue <= 1.0d;
    }
}
