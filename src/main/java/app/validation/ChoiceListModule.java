package app.validation;

public final class ChoiceListModule {
    public static final ModuleCompanion Companion = new ModuleCompanion();
}
