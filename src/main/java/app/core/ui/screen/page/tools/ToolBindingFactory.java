/*
 * Builds a ToolBinding from a Store provider and two Boolean providers. The flags stay boxed, so
 * nothing is unboxed here.
 */
package app.core.ui.screen.page.tools;

import app.core.data.store.Store;

import javax.inject.Provider;

public record ToolBindingFactory(
        Provider<Store> store,
        Provider<Boolean> debug,
        Provider<Boolean> tracking) implements Provider<ToolBinding> {
    @Override
    public ToolBinding get() {
        return new ToolBinding(store.get(), debug.get(), tracking.get());
    }
}
