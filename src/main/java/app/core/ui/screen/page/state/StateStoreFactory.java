/*
 * Provider that builds a new StateStore on every get from a handler, a flag and a router.
 */
package app.core.ui.screen.page.state;

import app.core.ui.screen.page.PageRouter;

import javax.inject.Provider;

public record StateStoreFactory(
        Provider<StateHandler> handler,
        Provider<Boolean> flag,
        Provider<PageRouter> router) implements Provider<StateStore> {
    @Override
    public StateStore get() {
        // The flag comes from whichever Boolean provider was passed in; this code does not fix
        // which flag that is.
        return new StateStore(handler.get(), flag.get(), router.get());
    }
}
