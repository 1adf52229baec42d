/*
 * Holds tool actions together with a timer, a clock and the filter chain.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.Clock;
import app.core.ui.screen.Timer;
import app.core.ui.screen.filter.FilterChain;

public record ToolHolder(ToolActions actions, Timer timer, Clock clock, FilterChain filters) {
}
