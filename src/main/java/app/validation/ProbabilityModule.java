package app.validation;

public final class ProbabilityModule {
    public static final ModuleCompanion Companion = new ModuleCompanion();
}
