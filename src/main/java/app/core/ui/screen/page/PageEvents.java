/*
 * Record pairing an untyped source object with a Page, with no methods.
 */
package app.core.ui.screen.page;

public record PageEvents(Object source, Page page) {
}
