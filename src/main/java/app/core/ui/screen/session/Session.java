/*
 * Empty final class, so a Session carries no state of its own.
 */
package app.core.ui.screen.session;

public final class Session {
}
