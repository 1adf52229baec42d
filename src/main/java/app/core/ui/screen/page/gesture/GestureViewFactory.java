/*
 * Provider that builds a new GestureView on every get around the host supplied at that moment.
 */
package app.core.ui.screen.page.gesture;

import app.core.ui.screen.page.PageHost;

import javax.inject.Provider;

public record GestureViewFactory(Provider<PageHost> host) implements Provider<GestureView> {
    @Override
    public GestureView get() {
        return new GestureView(host.get());
    }
}
