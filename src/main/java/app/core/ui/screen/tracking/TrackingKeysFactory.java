/*
 * Returns a new TrackingKeys on each get.
 */
package app.core.ui.screen.tracking;

import javax.inject.Provider;

public record TrackingKeysFactory() implements Provider<TrackingKeys> {
    /**
     * The nested holder creates the shared factory INSTANCE lazily, on first access.
     */
    public static final class InstanceHolder {
        public static final TrackingKeysFactory INSTANCE = new TrackingKeysFactory();
    }

    @Override
    public TrackingKeys get() {
        return new TrackingKeys();
    }
}
