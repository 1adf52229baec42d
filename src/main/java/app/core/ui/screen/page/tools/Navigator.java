/*
 * Record holding one Session, with no methods.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.session.Session;

public record Navigator(Session session) {
}
