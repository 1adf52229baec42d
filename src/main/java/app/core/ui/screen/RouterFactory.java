/*
 * Provider that forwards each get to ScreenModule.router, which builds a new Router.
 */
package app.core.ui.screen;

import javax.inject.Provider;

public record RouterFactory(ScreenModule module) implements Provider<Router> {
    @Override
    public Router get() {
        return module.router();
    }
}
