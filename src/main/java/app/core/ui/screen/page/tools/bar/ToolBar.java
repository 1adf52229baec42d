/*
 * Holds a page host together with a clock and the filter chain.
 */
package app.core.ui.screen.page.tools.bar;

import app.core.ui.screen.Clock;
import app.core.ui.screen.filter.FilterChain;
import app.core.ui.screen.page.PageHost;

public record ToolBar(PageHost host, Clock clock, FilterChain filters) {
}
