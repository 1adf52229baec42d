package app.validation;

public final class DelayConfig {
    public static final ConfigCompanion Companion = new ConfigCompanion();
}
