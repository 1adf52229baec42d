/*
 * Verifies that a string list holds at least one element, using a stateless shared INSTANCE.
 */
package app.validation;

import app.core.validation.ListValidator;
import java.util.List;

public final class NonEmptyListVerifier implements ListValidator<List<? extends String>> {
    public static final NonEmptyListVerifier INSTANCE = new NonEmptyListVerifier();

    @Override
    public final boolean isValid(List<? extends String> values) {
        // A null list throws NullPointerException rather than being rejected.
        return values.size() >= 1;
    }
}
