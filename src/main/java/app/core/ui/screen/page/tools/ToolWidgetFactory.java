/*
 * Builds a ToolWidget, which has eleven components, from one provider per component. On each get,
 * ten of those providers are resolved and callbacks is kept as a Provider.
 */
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

public record ToolWidgetFactory(
        Provider<ToolActions> actions,
        Provider<PageViewModel> viewModel,
        Provider<PageCallbacks> callbacks,
        Provider<Metrics> metrics,
        Provider<TrackingKeys> keys,
        Provider<ToolLayout> layout,
        Provider<Formatter> formatter,
        Provider<Converter> converter,
        Provider<ScreenStore> store,
        Provider<PageEvents> events,
        Provider<StateHandler> handler) implements Provider<ToolWidget> {
    @Override
    public ToolWidget get() {
        // Arguments follow the record's component order exactly. Leaving callbacks unresolved
        // means PageCallbacks is not requested while the widget is built. The other ten values are
        // fetched left to right, so an exception from an earlier provider stops the later ones
        // from being called.
        return new ToolWidget(
                actions.get(), viewModel.get(), callbacks, metrics.get(), keys.get(), layout.get(),
                formatter.get(), converter.get(), store.get(), events.get(), handler.get());
    }
}
