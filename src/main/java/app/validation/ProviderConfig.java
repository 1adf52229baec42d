package app.validation;

public final class ProviderConfig {
    public static final ConfigCompanion Companion = new ConfigCompanion();
}
