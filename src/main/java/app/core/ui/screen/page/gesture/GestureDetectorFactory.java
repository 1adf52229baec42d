/*
 * Provider that builds a new GestureDetector on every get, with the same inputs as
 * GestureBindingFactory.
 */
package app.core.ui.screen.page.gesture;

import app.core.ui.screen.page.PageCallbacks;
import app.core.ui.screen.page.PageHost;

import javax.inject.Provider;

public record GestureDetectorFactory(
        Provider<PageHost> host,
        Provider<PageCallbacks> callbacks) implements Provider<GestureDetector> {
    @Override
    public GestureDetector get() {
        // The host is fetched before the callbacks; a separate get call on the callbacks provider
        // may give a different object from the one GestureBinding received.
        return new GestureDetector(host.get(), callbacks.get());
    }
}
