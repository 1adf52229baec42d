/*
 * Builds a ToolHolder from four providers. The filter chain is requested separately here, so it
 * matches the one inside ToolActions only if its provider returns a shared instance.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.Clock;
import app.core.ui.screen.Timer;
import app.core.ui.screen.filter.FilterChain;

import javax.inject.Provider;

public record ToolHolderFactory(
        Provider<ToolActions> actions,
        Provider<Timer> timer,
        Provider<Clock> clock,
        Provider<FilterChain> filters) implements Provider<ToolHolder> {
    @Override
    public ToolHolder get() {
        return new ToolHolder(actions.get(), timer.get(), clock.get(), filters.get());
    }
}
