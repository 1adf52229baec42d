/*
 * Provider that builds its value once and caches it. The first get calls the wrapped factory under
 * a lock, stores the result and drops the factory. Later calls return the stored value without
 * locking. UNINITIALIZED marks the empty state, so even a null result is cached.
 */
package injection.provider;

import dagger.Lazy;

import javax.inject.Provider;

public final class DoubleCheckProvider<T> implements Provider<T>, Lazy<T> {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> factory;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(Provider<T> factory) {
        this.factory = factory;
    }

    /** {@inheritDoc} */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        // The lock-free read skips synchronization once the value is set. The second read inside
        // the lock stops two threads from both calling the factory. Because instance is volatile,
        // a stored value is visible to every thread.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    // If factory.get re-entered this provider on the same thread and already
                    // stored a value, a different result throws IllegalStateException. The same
                    // object is accepted.
                    checkScopedResult(instance, result);
                    instance = result;
                    // The factory is released after its single use, and it is never read again
                    // once instance is set.
                    factory = null;
                }
            }
        }

        return (T) result;
    }

    public static Object checkScopedResult(Object before, Object after) {
        if (before != UNINITIALIZED && before != after) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning " +
                    "different results: " + before + " & " + after + ". This is likely due to a " +
                    "circular dependency.");
        }

        return after;
    }
}
