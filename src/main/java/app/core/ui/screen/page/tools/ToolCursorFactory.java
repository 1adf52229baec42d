/*
 * Builds a ToolCursor by calling get on its actions, session, mediator and handler providers, in
 * that order. Each get returns a new record, and whether the parts are shared depends on provider
 * scoping.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.page.PageMediator;
import app.core.ui.screen.page.state.StateHandler;
import app.core.ui.screen.session.Session;

import javax.inject.Provider;

public record ToolCursorFactory(
        Provider<ToolActions> actions,
        Provider<Session> session,
        Provider<PageMediator> mediator,
        Provider<StateHandler> handler) implements Provider<ToolCursor> {
    @Override
    public ToolCursor get() {
        return new ToolCursor(actions.get(), session.get(), mediator.get(), handler.get());
    }
}
