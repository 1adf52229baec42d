package app.core.model;

/**
 * Companion of a model holding values of type T.
 */
public class TypedCompanion<T> {
}
