/*
 * Passes any list with one or more elements, so an empty list fails; INSTANCE can be reused.
 */
package app.validation;

import app.core.validation.ListValidator;
import java.util.List;

public final class NonEmptyListGuard implements ListValidator {
    public static final NonEmptyListGuard INSTANCE = new NonEmptyListGuard();

    @Override
    public final boolean isValid(List pairs) {
        // Calling size on a null list throws NullPointerException.
        return pairs.size() >= 1;
    }
}
