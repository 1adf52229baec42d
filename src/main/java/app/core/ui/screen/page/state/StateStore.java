/*
 * Record grouping a state handler, a boxed Boolean flag and a PageRouter.
 */
package app.core.ui.screen.page.state;

import app.core.ui.screen.page.PageRouter;

public record StateStore(StateHandler handler, Boolean flag, PageRouter router) {
}
