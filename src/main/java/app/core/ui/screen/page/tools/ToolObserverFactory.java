/*
 * Builds a ToolObserver, resolving actions, formatter and converter on each get.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.format.Converter;
import app.core.ui.screen.format.Formatter;
import app.core.ui.screen.page.PageCallbacks;

import javax.inject.Provider;

public record ToolObserverFactory(
        Provider<ToolActions> actions,
        Provider<Formatter> formatter,
        Provider<Converter> converter,
        Provider<PageCallbacks> callbacks) implements Provider<ToolObserver> {
    @Override
    public ToolObserver get() {
        // The callbacks Provider is handed over unresolved, so PageCallbacks is built only when
        // the observer later calls get.
        return new ToolObserver(actions.get(), formatter.get(), converter.get(), callbacks);
    }
}
