/*
 * Provider that forwards each get to ScreenModule.timer, which builds a new Timer.
 */
package app.core.ui.screen;

import javax.inject.Provider;

public record TimerFactory(ScreenModule module) implements Provider<Timer> {
    @Override
    public Timer get() {
        return module.timer();
    }
}
