/*
 * Builds a PanelAdapter, resolving actions, view model and converter on each get.
 */
package app.core.ui.screen.page.tools.panel;

import app.core.ui.screen.format.Converter;
import app.core.ui.screen.page.PageCallbacks;
import app.core.ui.screen.page.PageViewModel;
import app.core.ui.screen.page.tools.ToolActions;

import javax.inject.Provider;

public record PanelAdapterFactory(
        Provider<ToolActions> actions,
        Provider<PageViewModel> viewModel,
        Provider<PageCallbacks> callbacks,
        Provider<Converter> converter) implements Provider<PanelAdapter> {
    @Override
    public PanelAdapter get() {
        // Callbacks is passed unresolved, so this line never calls get on the PageCallbacks
        // provider.
        return new PanelAdapter(actions.get(), viewModel.get(), callbacks, converter.get());
    }
}
