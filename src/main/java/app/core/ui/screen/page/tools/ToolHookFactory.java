/*
 * Builds a new ToolHook on each get call. It pulls actions, resolver and listener from their
 * providers in that order.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.ScreenListener;
import app.core.ui.screen.loading.task.TaskResolver;

import javax.inject.Provider;

public record ToolHookFactory(
        Provider<ToolActions> actions,
        Provider<TaskResolver> resolver,
        Provider<ScreenListener> listener) implements Provider<ToolHook> {
    @Override
    public ToolHook get() {
        return new ToolHook(actions.get(), resolver.get(), listener.get());
    }
}
