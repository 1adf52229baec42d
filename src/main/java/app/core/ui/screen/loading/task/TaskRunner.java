/*
 * Record pairing a StateHandler with a ContentLoader, the same shape as TaskResolver.
 */
package app.core.ui.screen.loading.task;

import app.core.ui.screen.loading.ContentLoader;
import app.core.ui.screen.page.state.StateHandler;

public record TaskRunner(StateHandler handler, ContentLoader loader) {
}
