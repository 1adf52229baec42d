/*
 * Provider that returns the store field set on ScreenModule, the same object on every call, unlike
 * the factories that build a new value.
 */
package app.core.ui.screen;

import java.util.Objects;
import javax.inject.Provider;

public record ScreenStoreFactory(ScreenModule module) implements Provider<ScreenStore> {
    @Override
    public ScreenStore get() {
        // If store was never assigned, this fails right away with a NullPointerException carrying
        // this message.
        return Objects.requireNonNull(module.store, "Cannot return null from a non-@Nullable @Provides method");
    }
}
