/*
 * Validates a list as valid exactly when its size is at least one.
 */
package app.validation;

import app.core.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRule implements ListValidator {
    public static final NonEmptyListRule INSTANCE = new NonEmptyListRule();

    @Override
    public final boolean isValid(List providers) {
        // An empty list gives false, and a null list throws NullPointerException.
        return providers.size() >= 1;
    }
}
