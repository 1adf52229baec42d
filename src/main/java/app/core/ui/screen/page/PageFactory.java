/*
 * Provider that builds a new Page on every get by asking its four providers in the order of the
 * record's components.
 */
package app.core.ui.screen.page;

import app.core.ui.screen.Coordinator;
import app.core.ui.screen.ScreenListener;
import app.core.ui.screen.ScreenStore;
import app.core.ui.screen.page.tools.ToolBinding;

import javax.inject.Provider;

public record PageFactory(
        Provider<ScreenStore> store,
        Provider<Coordinator> coordinator,
        Provider<ScreenListener> listener,
        Provider<ToolBinding> binding) implements Provider<Page> {
    @Override
    public Page get() {
        // The store is fetched first; if its provider throws, the coordinator, listener and
        // binding are never asked for.
        return new Page(store.get(), coordinator.get(), listener.get(), binding.get());
    }
}
