/*
 * Provider that builds a new PageRouter on every call to get.
 */
package app.core.ui.screen.page;

import javax.inject.Provider;

public record PageRouterFactory() implements Provider<PageRouter> {
    /**
     * The holder class creates the single stateless factory the first time INSTANCE is read.
     */
    public static final class InstanceHolder {
        public static final PageRouterFactory INSTANCE = new PageRouterFactory();
    }

    @Override
    public PageRouter get() {
        return new PageRouter();
    }
}
