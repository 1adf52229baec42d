package app.validation;

/**
 * Companion of a module class; a module's companion serves as a config companion too.
 */
public class ModuleCompanion extends ConfigCompanion {
}
