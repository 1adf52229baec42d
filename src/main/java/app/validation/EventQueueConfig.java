package app.validation;

public final class EventQueueConfig {
    public static final EventQueueConfig INSTANCE = new EventQueueConfig();
}
