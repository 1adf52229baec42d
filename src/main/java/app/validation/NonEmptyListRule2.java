package app.validation;

import app.core.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRule2 implements ListValidator<List<? extends String>> {
    public static final NonEmptyListRule2 INSTANCE = new NonEmptyListRule2();

    @Override
    public final boolean isValid(List<? extends String> options) {
        // A single element is enough to pass; element contents are never inspected.
        return options.size() >= 1;
    }
}
