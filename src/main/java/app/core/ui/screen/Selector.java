/*
 * Record grouping page rules, a Clock and a FilterChain, with no methods.
 */
package app.core.ui.screen;

import app.core.ui.screen.filter.FilterChain;
import app.core.ui.screen.page.PageRules;

public record Selector(PageRules rules, Clock clock, FilterChain filters) {
}
