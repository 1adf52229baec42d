/*
 * Provider and Lazy that return the instance given to the constructor on every get, with no extra
 * work or locking.
 */
package injection.provider;

import dagger.Lazy;

import javax.inject.Provider;

public final class InstanceProvider<T> implements Provider<T>, Lazy<T> {
    public final T instance;

    /** Constructs a {@link InstanceProvider}. */
    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    /** {@inheritDoc} */
    @Override
    public T get() {
        return instance;
    }
}
