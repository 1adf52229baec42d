package app.validation;

public final class TimeoutConfig {
    public static final class Values {
        public static final Companion Companion = new Companion();

        public static final class Companion {
        }
    }
}
