/*
 * Pairs the metrics with the tracking keys.
 */
package app.core.ui.screen.tracking;

import app.core.ui.metrics.Metrics;

public record Tracker(Metrics metrics, TrackingKeys keys) {
}
