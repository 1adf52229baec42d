/*
 * Provider that builds a new History from a view model and a callbacks provider.
 */
package app.core.ui.screen.page;

import javax.inject.Provider;

public record HistoryFactory(
        Provider<PageViewModel> viewModel,
        Provider<PageCallbacks> callbacks) implements Provider<History> {
    @Override
    public History get() {
        // The callbacks provider is passed on as it is, without calling get, so its value is
        // fetched later, if at all.
        return new History(viewModel.get(), callbacks);
    }
}
