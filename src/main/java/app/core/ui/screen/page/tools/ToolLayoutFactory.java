/*
 * Builds a ToolLayout from six providers. All three flags have the type Provider<Boolean>, so only
 * the order of constructor arguments keeps enabled, visible and active apart. Swapping two of them
 * would still compile.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.ScreenListener;
import app.core.ui.screen.ScreenStore;

import javax.inject.Provider;

public record ToolLayoutFactory(
        Provider<ScreenListener> listener,
        Provider<ScreenStore> store,
        Provider<ToolBinding> binding,
        Provider<Boolean> enabled,
        Provider<Boolean> visible,
        Provider<Boolean> active) implements Provider<ToolLayout> {
    @Override
    public ToolLayout get() {
        return new ToolLayout(listener.get(), store.get(), binding.get(), enabled.get(), visible.get(), active.get());
    }
}
