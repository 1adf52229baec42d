/*
 * Provider that forwards each get to ScreenModule.reporter, which builds a new Reporter.
 */
package app.core.ui.screen;

import javax.inject.Provider;

public record ReporterFactory(ScreenModule module) implements Provider<Reporter> {
    @Override
    public Reporter get() {
        return module.reporter();
    }
}
