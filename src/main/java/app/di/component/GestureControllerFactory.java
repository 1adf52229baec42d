/*
 * Builds a GestureController from a debug flag, a gesture binding and a detector. The flag is
 * passed as a Boolean object, so a null from its provider reaches the constructor unchanged.
 */
package app.di.component;

import app.core.ui.screen.page.gesture.GestureBinding;
import app.core.ui.screen.page.gesture.GestureController;
import app.core.ui.screen.page.gesture.GestureDetector;

import javax.inject.Provider;

public record GestureControllerFactory(
        Provider<Boolean> debug,
        Provider<GestureBinding> binding,
        Provider<GestureDetector> detector) implements Provider<GestureController> {
    @Override
    public GestureController get() {
        return new GestureController(debug.get(), binding.get(), detector.get());
    }
}
