/*
 * Provider that forwards each get to ScreenModule.screenListener, which returns a new listener
 * each time.
 */
package app.core.ui.screen;

import javax.inject.Provider;

public record ScreenListenerFactory(ScreenModule module) implements Provider<ScreenListener> {
    @Override
    public ScreenListener get() {
        return module.screenListener();
    }
}
