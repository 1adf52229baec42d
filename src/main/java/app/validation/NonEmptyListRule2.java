package app.validation;

import app.core.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRule2 implements ListValidator<List<? extends String>> {
    public static final NonEmptyListRule2 INSTANCE = new NonEmptyListRule2();

    @Override
    public final boolean isValid(List<? extends String> list) {
        OptionListModule.Companion companion = OptionListModule.Companion;
        // A single element is enough to pass; element contents are never inspected.
        return list.size() >= 1;
    }
}
