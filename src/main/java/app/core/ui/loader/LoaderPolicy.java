/*
 * Empty final class with no fields, so equality is object identity.
 */
package app.core.ui.loader;

public final class LoaderPolicy {
}
