/*
 * Builds a ToolLayoutHolder around the layout its provider returns at call time.
 */
package app.core.ui.screen.page.tools;

import javax.inject.Provider;

public record ToolLayoutHolderFactory(Provider<ToolLayout> layout) implements Provider<ToolLayoutHolder> {
    @Override
    public ToolLayoutHolder get() {
        return new ToolLayoutHolder(layout.get());
    }
}
