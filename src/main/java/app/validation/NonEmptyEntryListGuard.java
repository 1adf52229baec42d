/*
 * Passes a string list only if it is non-empty, exposed as one stateless shared INSTANCE.
 */
package app.validation;

import app.core.validation.ListValidator;
import java.util.List;

public final class NonEmptyEntryListGuard implements ListValidator<List<? extends String>> {
    public static final NonEmptyEntryListGuard INSTANCE = new NonEmptyEntryListGuard();

    @Override
    public final boolean isValid(List<? extends String> entries) {
        // A single entry is enough; a null list throws NullPointerException.
        return entries.size() >= 1;
    }
}
