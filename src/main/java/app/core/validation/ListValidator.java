package app.core.validation;

import java.util.List;

/**
 * Rule on a list.
 */
public interface ListValidator<T extends List<?>> {
    boolean isValid(T value);
}
