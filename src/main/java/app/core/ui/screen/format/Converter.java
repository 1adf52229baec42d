/*
 * Empty final class with no fields or methods.
 */
package app.core.ui.screen.format;

public final class Converter {
}
