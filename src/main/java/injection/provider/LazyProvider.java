/*
 * Provider whose delegate is set after construction through the public field. get forwards to it,
 * and throws IllegalStateException while it is still null.
 */
package injection.provider;

import javax.inject.Provider;

public final class LazyProvider<T> implements Provider<T> {
    public Provider<T> delegate;

    /** {@inheritDoc} */
    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        else {
            return delegate.get();
        }
    }
}
