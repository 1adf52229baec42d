/*
 * Empty final class with no state, so instances differ only by identity.
 */
package app.core.ui.screen.page.tools;

public final class ToolBridge {
}
