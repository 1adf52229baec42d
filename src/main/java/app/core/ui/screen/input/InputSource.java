/*
 * Empty final class with no fields or methods.
 */
package app.core.ui.screen.input;

public final class InputSource {
}
