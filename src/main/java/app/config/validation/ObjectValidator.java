package app.config.validation;

/**
 * Rule on an untyped value.
 */
public interface ObjectValidator {
    boolean validate(Object value);
}
