/*
 * Treats a string list as valid only when it contains one or more elements.
 */
package app.validation;

import app.core.validation.ListValidator;
import java.util.List;

public final class NonEmptyListPolicy implements ListValidator<List<? extends String>> {
    public static final NonEmptyListPolicy INSTANCE = new NonEmptyListPolicy();

    @Override
    public final boolean isValid(List<? extends String> tags) {
        // Size zero returns false, and a null list throws NullPointerException.
        return tags.size() >= 1;
    }
}
