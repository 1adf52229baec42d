/*
 * Accepts a string list only when it has one or more elements.
 */
package app.validation;

import app.core.validation.ListValidator;
import java.util.List;

public final class NonEmptyOptionListRule implements ListValidator<List<? extends String>> {
    public static final NonEmptyOptionListRule INSTANCE = new NonEmptyOptionListRule();

    @Override
    public final boolean isValid(List<? extends String> options) {
        // An empty list returns false; a null list throws NullPointerException, not false.
        return options.size() >= 1;
    }
}
