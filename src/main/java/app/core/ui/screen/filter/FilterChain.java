/*
 * Record wrapping a list of filters, compared by that list's equality.
 */
package app.core.ui.screen.filter;

import java.util.List;

public record FilterChain(List<? extends Filter> filters) {
}
