package app.validation;

public final class OptionListModule {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
