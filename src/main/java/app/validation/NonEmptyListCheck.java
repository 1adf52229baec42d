/*
 * Accepts a list only when it holds at least one element, through a shared stateless INSTANCE.
 */
package app.validation;

import app.core.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheck implements ListValidator {
    public static final NonEmptyListCheck INSTANCE = new NonEmptyListCheck();

    @Override
    public final boolean isValid(List items) {
        // A null list throws NullPointerException instead of returning false.
        return items.size() >= 1;
    }
}
