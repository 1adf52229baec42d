package app.validation;

public final class IntervalModule {
    public static final class Step {
        public static final Companion Companion = new Companion();

        public static final class Companion {
        }
    }
}
