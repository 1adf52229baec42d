/*
 * Record holding one boxed Boolean, which may be null.
 */
package app.core.ui.screen.page;

public record PageMenu(Boolean active) {
}
