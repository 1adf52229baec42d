/*
 * Provider that forwards each get to ScreenModule.session, so every call returns a new Session.
 */
package app.core.ui.screen;

import app.core.ui.screen.session.Session;

import javax.inject.Provider;

public record SessionFactory(ScreenModule module) implements Provider<Session> {
    @Override
    public Session get() {
        return module.session();
    }
}
