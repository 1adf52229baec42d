package app.validation;

public final class EntryListModule {
    public static final ModuleCompanion Companion = new ModuleCompanion();
}
