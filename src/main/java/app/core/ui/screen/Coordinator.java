/*
 * Empty final class with no state; instances compare by identity.
 */
package app.core.ui.screen;

public final class Coordinator {
}
