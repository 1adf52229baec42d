package app.core.validation;

/**
 * Rule on one value.
 */
public interface ValueValidator<T> {
    boolean isAllowed(T value);
}
