/*
 * Provider that calls CoreModule.executor on each get, so every call returns a different thread
 * pool.
 */
package app.core.ui.screen;

import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

public record ExecutorFactory(CoreModule module) implements Provider<ExecutorService> {
    @Override
    public ExecutorService get() {
        return module.executor();
    }
}
