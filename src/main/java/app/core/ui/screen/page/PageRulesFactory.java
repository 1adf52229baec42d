/*
 * Provider that builds a new PageRules on every get, around the Session supplied at that moment.
 */
package app.core.ui.screen.page;

import app.core.ui.screen.session.Session;

import javax.inject.Provider;

public record PageRulesFactory(Provider<Session> session) implements Provider<PageRules> {
    @Override
    public PageRules get() {
        return new PageRules(session.get());
    }
}
