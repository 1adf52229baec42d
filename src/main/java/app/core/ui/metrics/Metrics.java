/*
 * Empty final class with no state; equality is object identity.
 */
package app.core.ui.metrics;

public final class Metrics {
}
