/*
 * Provider that builds a new GestureBinding on every get from a host and a set of page callbacks.
 */
package app.core.ui.screen.page.gesture;

import app.core.ui.screen.page.PageCallbacks;
import app.core.ui.screen.page.PageHost;

import javax.inject.Provider;

public record GestureBindingFactory(
        Provider<PageHost> host,
        Provider<PageCallbacks> callbacks) implements Provider<GestureBinding> {
    @Override
    public GestureBinding get() {
        // Getting callbacks may, through PageCallbacksFactory, resolve nineteen further providers
        // during this single call.
        return new GestureBinding(host.get(), callbacks.get());
    }
}
