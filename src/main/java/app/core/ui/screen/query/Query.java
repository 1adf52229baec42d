/*
 * Bundles page history, router, page events and selector into one value that is carried inside
 * ToolActions.
 */
package app.core.ui.screen.query;

import app.core.ui.screen.Router;
import app.core.ui.screen.Selector;
import app.core.ui.screen.page.History;
import app.core.ui.screen.page.PageEvents;

public record Query(History history, Router router, PageEvents events, Selector selector) {
}
