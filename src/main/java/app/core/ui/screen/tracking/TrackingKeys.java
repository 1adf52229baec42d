/*
 * Empty final class that holds no keys or other state.
 */
package app.core.ui.screen.tracking;

public final class TrackingKeys {
}
