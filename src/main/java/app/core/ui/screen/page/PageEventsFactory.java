/*
 * Provider that builds a new PageEvents from a source object and a Page on every get.
 */
package app.core.ui.screen.page;

import javax.inject.Provider;

public record PageEventsFactory(Provider<Object> source, Provider<Page> page) implements Provider<PageEvents> {
    @Override
    public PageEvents get() {
        return new PageEvents(source.get(), page.get());
    }
}
