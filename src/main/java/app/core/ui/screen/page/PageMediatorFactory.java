/*
 * Provider that builds a new PageMediator on every get from a reporter and an executor.
 */
package app.core.ui.screen.page;

import app.core.ui.screen.Reporter;

import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

public record PageMediatorFactory(
        Provider<Reporter> reporter,
        Provider<ExecutorService> executor) implements Provider<PageMediator> {
    @Override
    public PageMediator get() {
        // The executor provider is asked again on each get, so a provider that starts a new pool
        // each time gives every PageMediator its own pool.
        return new PageMediator(reporter.get(), executor.get());
    }
}
