package app.validation;

public final class ItemListModule {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
