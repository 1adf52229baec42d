package app.validation;

public final class DurationModule {
    public static final ModuleCompanion Companion = new ModuleCompanion();
}
