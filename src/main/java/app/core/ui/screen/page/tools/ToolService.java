package app.core.ui.screen.page.tools;

import app.core.ui.screen.format.Converter;
import app.core.ui.screen.page.PageCallbacks;
import app.core.ui.screen.page.PageViewModel;

import javax.inject.Provider;

/** Keeps callbacks as a Provider: PageCallbacks is built from this, so a value would be a cycle. */
public record ToolService(
        ToolActions actions,
        PageViewModel viewModel,
        Provider<PageCallbacks> callbacks,
        Converter converter,
        ToolLayout layout,
        ToolBridge bridge) {
}
