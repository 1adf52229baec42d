/*
 * Groups the navigator, query, filter chain, layout holder and page menu into the one bundle that
 * most tool records take as their first part.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.filter.FilterChain;
import app.core.ui.screen.page.PageMenu;
import app.core.ui.screen.query.Query;

public record ToolActions(
        Navigator navigator,
        Query query,
        FilterChain filters,
        ToolLayoutHolder layoutHolder,
        PageMenu menu) {
}
