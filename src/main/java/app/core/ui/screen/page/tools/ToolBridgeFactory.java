/*
 * Returns a new ToolBridge on every call to get.
 */
package app.core.ui.screen.page.tools;

import javax.inject.Provider;

public record ToolBridgeFactory() implements Provider<ToolBridge> {
    /**
     * Holder idiom: INSTANCE is created when this nested class is first used.
     */
    public static final class InstanceHolder {
        public static final ToolBridgeFactory INSTANCE = new ToolBridgeFactory();
    }

    @Override
    public ToolBridge get() {
        return new ToolBridge();
    }
}
