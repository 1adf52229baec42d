/*
 * Holds tool actions with a page validator, a task runner and a state handler. ToolWrapper has the
 * same shape.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.loading.task.TaskRunner;
import app.core.ui.screen.page.PageValidator;
import app.core.ui.screen.page.state.StateHandler;

public record ToolTypes(ToolActions actions, PageValidator validator, TaskRunner runner, StateHandler handler) {
}
