/*
 * Builds a Selector from page rules, a clock and the filter chain. Each get resolves all three
 * providers and returns a new Selector.
 */
package app.di.component;

import app.core.ui.screen.Clock;
import app.core.ui.screen.Selector;
import app.core.ui.screen.filter.FilterChain;
import app.core.ui.screen.page.PageRules;

import javax.inject.Provider;

public record SelectorFactory(
        Provider<PageRules> rules,
        Provider<Clock> clock,
        Provider<FilterChain> filters) implements Provider<Selector> {
    @Override
    public Selector get() {
        return new Selector(rules.get(), clock.get(), filters.get());
    }
}
