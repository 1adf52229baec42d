/*
 * Judges a string list valid exactly when it is not empty, via one stateless INSTANCE.
 */
package app.validation;

import app.core.validation.ListValidator;
import java.util.List;

public final class NonEmptyListValidator implements ListValidator<List<? extends String>> {
    public static final NonEmptyListValidator INSTANCE = new NonEmptyListValidator();

    @Override
    public final boolean isValid(List<? extends String> items) {
        // One element passes and zero fails; a null list throws NullPointerException.
        return items.size() >= 1;
    }
}
