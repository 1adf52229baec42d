/*
 * Provider that forwards every get to ScreenModule.coordinator, which returns a new object each
 * time.
 */
package app.core.ui.screen;

import javax.inject.Provider;

public record CoordinatorFactory(ScreenModule module) implements Provider<Coordinator> {
    @Override
    public Coordinator get() {
        return module.coordinator();
    }
}
