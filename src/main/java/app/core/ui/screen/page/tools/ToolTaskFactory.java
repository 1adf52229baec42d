/*
 * Builds a ToolTask. On each get it resolves actions, view model, formatter, converter and
 * handler.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.format.Converter;
import app.core.ui.screen.format.Formatter;
import app.core.ui.screen.page.PageCallbacks;
import app.core.ui.screen.page.PageViewModel;
import app.core.ui.screen.page.state.StateHandler;

import javax.inject.Provider;

public record ToolTaskFactory(
        Provider<ToolActions> actions,
        Provider<PageViewModel> viewModel,
        Provider<Formatter> formatter,
        Provider<Converter> converter,
        Provider<PageCallbacks> callbacks,
        Provider<StateHandler> handler) implements Provider<ToolTask> {
    @Override
    public ToolTask get() {
        // Only callbacks is passed as the raw Provider. Any failure in building PageCallbacks
        // therefore surfaces when the task first calls get, not here.
        return new ToolTask(actions.get(), viewModel.get(), formatter.get(), converter.get(), callbacks, handler.get());
    }
}
