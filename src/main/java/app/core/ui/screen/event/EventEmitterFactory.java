/*
 * Provider that builds a new EventEmitter on every get, from the listener and handler its two
 * providers supply at that moment.
 */
package app.core.ui.screen.event;

import app.core.ui.screen.ScreenListener;
import app.core.ui.screen.page.state.StateHandler;

import javax.inject.Provider;

public record EventEmitterFactory(
        Provider<ScreenListener> listener,
        Provider<StateHandler> handler) implements Provider<EventEmitter> {
    @Override
    public EventEmitter get() {
        // The listener is fetched before the handler, following Java's left-to-right order for
        // arguments.
        return new EventEmitter(listener.get(), handler.get());
    }
}
