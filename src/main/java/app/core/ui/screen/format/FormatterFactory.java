/*
 * Provider that builds a new Formatter from a converter and a history on each call to get.
 */
package app.core.ui.screen.format;

import app.core.ui.screen.page.History;

import javax.inject.Provider;

public record FormatterFactory(
        Provider<Converter> converter,
        Provider<History> history) implements Provider<Formatter> {
    @Override
    public Formatter get() {
        // History is fetched right away here, while History itself keeps its callbacks as a
        // provider.
        return new Formatter(converter.get(), history.get());
    }
}
