package app.validation;

public final class ValueListModule {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
