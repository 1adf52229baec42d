package app.validation;

public final class AdRevenueMapper {
    public static final ModuleCompanion Companion = new ModuleCompanion();
}
