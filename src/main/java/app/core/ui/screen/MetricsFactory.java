/*
 * Provider that forwards each get to ScreenModule.metrics, which builds a new Metrics each time.
 */
package app.core.ui.screen;

import app.core.ui.metrics.Metrics;

import javax.inject.Provider;

public record MetricsFactory(ScreenModule module) implements Provider<Metrics> {
    @Override
    public Metrics get() {
        return module.metrics();
    }
}
