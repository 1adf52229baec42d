/*
 * Ties tool actions to a task resolver and a screen listener.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.ScreenListener;
import app.core.ui.screen.loading.task.TaskResolver;

public record ToolHook(ToolActions actions, TaskResolver resolver, ScreenListener listener) {
}
