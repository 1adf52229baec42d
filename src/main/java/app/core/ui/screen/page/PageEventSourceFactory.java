/*
 * Provider whose get returns a brand new plain Object as a page event source.
 */
package app.core.ui.screen.page;

import javax.inject.Provider;

public record PageEventSourceFactory() implements Provider<Object> {
    /**
     * The holder class creates the single stateless factory the first time INSTANCE is read.
     */
    public static final class InstanceHolder {
        public static final PageEventSourceFactory INSTANCE = new PageEventSourceFactory();
    }

    @Override
    public Object get() {
        // Each call returns a different Object, so each result equals only itself.
        return new Object();
    }
}
