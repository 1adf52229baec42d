/*
 * Assembles a ToolActions by calling get on each of its five providers, in declaration order. Each
 * call returns a new record. Whether the parts inside it are fresh or shared depends on how those
 * providers are scoped.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.filter.FilterChain;
import app.core.ui.screen.page.PageMenu;
import app.core.ui.screen.query.Query;

import javax.inject.Provider;

public record ToolActionsFactory(
        Provider<Navigator> navigator,
        Provider<Query> query,
        Provider<FilterChain> filters,
        Provider<ToolLayoutHolder> layoutHolder,
        Provider<PageMenu> menu) implements Provider<ToolActions> {
    @Override
    public ToolActions get() {
        return new ToolActions(navigator.get(), query.get(), filters.get(), layoutHolder.get(), menu.get());
    }
}
