/*
 * Combines tool actions, a page validator, the session and a boxed toggle flag.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.page.PageValidator;
import app.core.ui.screen.session.Session;

public record ToolMapper(ToolActions actions, PageValidator validator, Session session, Boolean toggle) {
}
