/*
 * Builds a ToolBar from host, clock and filter providers. Unlike ToolHolder, which also holds a
 * clock and filters, it takes no ToolActions.
 */
package app.core.ui.screen.page.tools.bar;

import app.core.ui.screen.Clock;
import app.core.ui.screen.filter.FilterChain;
import app.core.ui.screen.page.PageHost;

import javax.inject.Provider;

public record ToolBarFactory(
        Provider<PageHost> host,
        Provider<Clock> clock,
        Provider<FilterChain> filters) implements Provider<ToolBar> {
    @Override
    public ToolBar get() {
        return new ToolBar(host.get(), clock.get(), filters.get());
    }
}
