package app.validation;

/**
 * Companion of a config class.
 */
public class ConfigCompanion {
}
