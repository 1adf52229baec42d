package app.validation;

public final class SelectionListModule {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
