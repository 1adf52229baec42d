/*
 * Provider returning ScreenModule's filter list, which in ScreenModule is an empty list that
 * cannot be changed.
 */
package app.core.ui.screen;

import app.core.ui.screen.filter.Filter;

import java.util.List;
import javax.inject.Provider;

public record FiltersFactory(ScreenModule module) implements Provider<List<? extends Filter>> {
    @Override
    public List<? extends Filter> get() {
        return module.filters();
    }
}
