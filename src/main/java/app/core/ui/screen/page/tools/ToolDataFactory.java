/*
 * Builds a ToolData from the same four kinds of provider as ToolCursorFactory. The two records
 * hold identical parts only when those providers return shared instances.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.page.PageMediator;
import app.core.ui.screen.page.state.StateHandler;
import app.core.ui.screen.session.Session;

import javax.inject.Provider;

public record ToolDataFactory(
        Provider<ToolActions> actions,
        Provider<Session> session,
        Provider<PageMediator> mediator,
        Provider<StateHandler> handler) implements Provider<ToolData> {
    @Override
    public ToolData get() {
        return new ToolData(actions.get(), session.get(), mediator.get(), handler.get());
    }
}
