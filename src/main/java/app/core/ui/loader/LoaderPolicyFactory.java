/*
 * Provider that builds a fresh LoaderPolicy on every call to get.
 */
package app.core.ui.loader;

import javax.inject.Provider;

public record LoaderPolicyFactory() implements Provider<LoaderPolicy> {
    /**
     * The holder class creates the shared, stateless factory the first time INSTANCE is read.
     */
    public static final class InstanceHolder {
        public static final LoaderPolicyFactory INSTANCE = new LoaderPolicyFactory();
    }

    @Override
    public LoaderPolicy get() {
        return new LoaderPolicy();
    }
}
