/*
 * Same four parts as ToolCursor: tool actions, session, page mediator and state handler.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.page.PageMediator;
import app.core.ui.screen.page.state.StateHandler;
import app.core.ui.screen.session.Session;

public record ToolData(ToolActions actions, Session session, PageMediator mediator, StateHandler handler) {
}
