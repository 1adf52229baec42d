/*
 * Builds a ToolService from six providers and resolves all of them on each get except callbacks.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.format.Converter;
import app.core.ui.screen.page.PageCallbacks;
import app.core.ui.screen.page.PageViewModel;

import javax.inject.Provider;

public record ToolServiceFactory(
        Provider<ToolActions> actions,
        Provider<PageViewModel> viewModel,
        Provider<PageCallbacks> callbacks,
        Provider<Converter> converter,
        Provider<ToolLayout> layout,
        Provider<ToolBridge> bridge) implements Provider<ToolService> {
    @Override
    public ToolService get() {
        // Unlike the other five arguments, callbacks is passed as the Provider itself and left
        // unresolved.
        return new ToolService(actions.get(), viewModel.get(), callbacks, converter.get(), layout.get(), bridge.get());
    }
}
