/*
 * Empty final class with no fields or methods.
 */
package app.core.ui.screen.text;

public final class TextStrings {
}
