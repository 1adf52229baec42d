package app.validation;

public final class TagListModule {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
