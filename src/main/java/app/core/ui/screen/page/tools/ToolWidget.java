package app.core.ui.screen.page.tools;

import app.core.ui.metrics.Metrics;
import app.core.ui.screen.ScreenStore;
import app.core.ui.screen.format.Converter;
import app.core.ui.screen.format.Formatter;
import app.core.ui.screen.page.PageCallbacks;
import app.core.ui.screen.page.PageEvents;
import app.core.ui.screen.page.PageViewModel;
import app.core.ui.screen.page.state.StateHandler;
import app.core.ui.screen.tracking.TrackingKeys;

import javax.inject.Provider;

/** Keeps callbacks as a Provider: PageCallbacks is built from this, so a value would be a cycle. */
public record ToolWidget(
        ToolActions actions,
        PageViewModel viewModel,
        Provider<PageCallbacks> callbacks,
        Metrics metrics,
        TrackingKeys keys,
        ToolLayout layout,
        Formatter formatter,
        Converter converter,
        ScreenStore store,
        PageEvents events,
        StateHandler handler) {
}
