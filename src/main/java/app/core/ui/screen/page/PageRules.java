/*
 * Record holding one Session, with no methods.
 */
package app.core.ui.screen.page;

import app.core.ui.screen.session.Session;

public record PageRules(Session session) {
}
