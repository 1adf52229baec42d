/*
 * Empty final class with no fields or methods.
 */
package app.core.ui.screen.page;

public final class PageRouter {
}
