/*
 * Builds a Tracker by resolving the metrics provider first and the keys provider second.
 */
package app.core.ui.screen.tracking;

import app.core.ui.metrics.Metrics;

import javax.inject.Provider;

public record TrackerFactory(Provider<Metrics> metrics, Provider<TrackingKeys> keys) implements Provider<Tracker> {
    @Override
    public Tracker get() {
        return new Tracker(metrics.get(), keys.get());
    }
}
