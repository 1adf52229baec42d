package app.core.ui.screen.page.tools;

import app.core.ui.screen.format.Converter;
import app.core.ui.screen.format.Formatter;
import app.core.ui.screen.page.PageCallbacks;
import app.core.ui.screen.page.PageViewModel;
import app.core.ui.screen.page.state.StateHandler;

import javax.inject.Provider;

/** Keeps callbacks as a Provider: PageCallbacks is built from this, so a value would be a cycle. */
public record ToolTask(
        ToolActions actions,
        PageViewModel viewModel,
        Formatter formatter,
        Converter converter,
        Provider<PageCallbacks> callbacks,
        StateHandler handler) {
}
