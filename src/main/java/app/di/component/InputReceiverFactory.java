/*
 * Builds an InputReceiver that wraps the InputSource its provider returns when get is called.
 */
package app.di.component;

import app.core.ui.base.kit.input.InputReceiver;
import app.core.ui.screen.input.InputSource;

import javax.inject.Provider;

public record InputReceiverFactory(Provider<InputSource> input) implements Provider<InputReceiver> {
    @Override
    public InputReceiver get() {
        return new InputReceiver(input.get());
    }
}
