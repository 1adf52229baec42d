package app.validation;

import app.core.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheck2 implements ListValidator<List<? extends String>> {
    public static final NonEmptyListCheck2 INSTANCE = new NonEmptyListCheck2();

    @Override
    public final boolean isValid(List<? extends String> choices) {
        // Returns false only for size zero; a null list throws rather than failing.
        return choices.size() >= 1;
    }
}
