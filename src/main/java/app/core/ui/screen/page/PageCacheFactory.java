/*
 * Provider that builds a new PageCache on every get, so callers never share a cache through it.
 */
package app.core.ui.screen.page;

import javax.inject.Provider;

public record PageCacheFactory() implements Provider<PageCache> {
    /**
     * The holder class creates the single stateless factory the first time INSTANCE is read.
     */
    public static final class InstanceHolder {
        public static final PageCacheFactory INSTANCE = new PageCacheFactory();
    }

    @Override
    public PageCache get() {
        return new PageCache();
    }
}
