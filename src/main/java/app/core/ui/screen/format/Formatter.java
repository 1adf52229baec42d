/*
 * Record pairing a Converter with a History, with no methods.
 */
package app.core.ui.screen.format;

import app.core.ui.screen.page.History;

public record Formatter(Converter converter, History history) {
}
