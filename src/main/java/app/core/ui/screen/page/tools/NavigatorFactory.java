/*
 * Builds a Navigator from the current Session each time get is called, acting as an injection
 * provider.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.session.Session;

import javax.inject.Provider;

public record NavigatorFactory(Provider<Session> session) implements Provider<Navigator> {
    @Override
    public Navigator get() {
        return new Navigator(session.get());
    }
}
