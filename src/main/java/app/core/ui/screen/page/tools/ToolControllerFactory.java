/*
 * Builds a ToolController by fetching its actions first and then its bridge from their providers.
 */
package app.core.ui.screen.page.tools;

import javax.inject.Provider;

public record ToolControllerFactory(
        Provider<ToolActions> actions,
        Provider<ToolBridge> bridge) implements Provider<ToolController> {
    @Override
    public ToolController get() {
        return new ToolController(actions.get(), bridge.get());
    }
}
