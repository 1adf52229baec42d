/*
 * Provider that builds a new PageLog on every call to get.
 */
package app.core.ui.screen.page;

import javax.inject.Provider;

public record PageLogFactory() implements Provider<PageLog> {
    /**
     * The holder class creates the single stateless factory the first time INSTANCE is read.
     */
    public static final class InstanceHolder {
        public static final PageLogFactory INSTANCE = new PageLogFactory();
    }

    @Override
    public PageLog get() {
        return new PageLog();
    }
}
