/*
 * Provider that builds a new Converter on every call to get.
 */
package app.core.ui.screen.format;

import javax.inject.Provider;

public record ConverterFactory() implements Provider<Converter> {
    /**
     * The holder class creates the single stateless factory the first time INSTANCE is read.
     */
    public static final class InstanceHolder {
        public static final ConverterFactory INSTANCE = new ConverterFactory();
    }

    @Override
    public Converter get() {
        return new Converter();
    }
}
