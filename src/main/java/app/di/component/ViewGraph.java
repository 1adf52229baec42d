/*
 * Exposes the view-level state handler, state store and page dispatcher through no-argument
 * accessors.
 */
package app.di.component;

import app.core.ui.screen.page.PageDispatcher;
import app.core.ui.screen.page.state.StateHandler;
import app.core.ui.screen.page.state.StateStore;

public interface ViewGraph {
    StateHandler stateHandler();

    StateStore stateStore();

    PageDispatcher pageDispatcher();
}
