package app.validation;

public final class AttributionConfig {
    public static final ConfigCompanion Companion = new ConfigCompanion();
}
