/*
 * Reports a string list as valid when its size is one or more, through a stateless INSTANCE.
 */
package app.validation;

import app.core.validation.ListValidator;
import java.util.List;

public final class NonEmptyListConstraint implements ListValidator<List<? extends String>> {
    public static final NonEmptyListConstraint INSTANCE = new NonEmptyListConstraint();

    @Override
    public final boolean isValid(List<? extends String> items) {
        // An empty list yields false; a null list throws NullPointerException.
        return items.size() >= 1;
    }
}
