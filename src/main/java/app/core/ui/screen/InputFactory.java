/*
 * Provider forwarding to ScreenModule.input; OutputFactory returns the same type, taken from
 * output instead.
 */
package app.core.ui.screen;

import app.core.ui.screen.input.InputSource;

import javax.inject.Provider;

public record InputFactory(ScreenModule module) implements Provider<InputSource> {
    @Override
    public InputSource get() {
        return module.input();
    }
}
