/*
 * Builds a new Query on each get call from history, router, events and selector providers. The
 * four parts are resolved in component order.
 */
package app.core.ui.screen.query;

import app.core.ui.screen.Router;
import app.core.ui.screen.Selector;
import app.core.ui.screen.page.History;
import app.core.ui.screen.page.PageEvents;

import javax.inject.Provider;

public record QueryFactory(
        Provider<History> history,
        Provider<Router> router,
        Provider<PageEvents> events,
        Provider<Selector> selector) implements Provider<Query> {
    @Override
    public Query get() {
        return new Query(history.get(), router.get(), events.get(), selector.get());
    }
}
