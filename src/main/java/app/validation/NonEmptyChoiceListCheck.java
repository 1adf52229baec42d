/*
 * Accepts a string list only when it holds at least one element; the shared INSTANCE keeps no
 * state.
 */
package app.validation;

import app.core.validation.ListValidator;
import java.util.List;

public final class NonEmptyChoiceListCheck implements ListValidator<List<? extends String>> {
    public static final NonEmptyChoiceListCheck INSTANCE = new NonEmptyChoiceListCheck();

    @Override
    public final boolean isValid(List<? extends String> choices) {
        // A null list throws NullPointerException instead of returning false.
        return choices.size() >= 1;
    }
}
