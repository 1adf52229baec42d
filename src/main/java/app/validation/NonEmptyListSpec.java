/*
 * Approves a string list only when its size is at least one.
 */
package app.validation;

import app.core.validation.ListValidator;
import java.util.List;

public final class NonEmptyListSpec implements ListValidator<List<? extends String>> {
    public static final NonEmptyListSpec INSTANCE = new NonEmptyListSpec();

    @Override
    public final boolean isValid(List<? extends String> selections) {
        // Returns false for an empty list; a null list throws NullPointerException instead.
        return selections.size() >= 1;
    }
}
