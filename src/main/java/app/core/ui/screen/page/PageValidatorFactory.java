/*
 * Provider that builds a new PageValidator on every get from two providers of InputSource.
 */
package app.core.ui.screen.page;

import app.core.ui.screen.input.InputSource;

import javax.inject.Provider;

public record PageValidatorFactory(
        Provider<InputSource> input,
        Provider<InputSource> output) implements Provider<PageValidator> {
    @Override
    public PageValidator get() {
        // Both providers have the same type, so swapping them would still compile; input must stay
        // first and output second.
        return new PageValidator(input.get(), output.get());
    }
}
