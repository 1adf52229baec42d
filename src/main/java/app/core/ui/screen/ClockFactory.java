/*
 * Provider that hands each get to ScreenModule.clock, which builds a new Clock.
 */
package app.core.ui.screen;

import javax.inject.Provider;

public record ClockFactory(ScreenModule module) implements Provider<Clock> {
    @Override
    public Clock get() {
        return module.clock();
    }
}
