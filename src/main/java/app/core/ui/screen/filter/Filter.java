/*
 * Interface with no methods, used only as the element type of FilterChain's list.
 */
package app.core.ui.screen.filter;

public interface Filter {
}
