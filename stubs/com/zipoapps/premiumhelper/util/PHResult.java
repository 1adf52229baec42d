// Stand-in for PremiumHelper's result type: a value or the error that prevented it.
package com.zipoapps.premiumhelper.util;

public abstract class PHResult<T> {
    public static final class Success<T> extends PHResult<T> {
        public final T value;

        public Success(T value) {
            this.value = value;
        }
    }

    public static final class Failure extends PHResult<Object> {
        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }
    }
}
