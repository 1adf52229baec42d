/*
 * Provider that wraps whatever Boolean its inner provider gives in a new PageMenu.
 */
package app.core.ui.screen.page;

import javax.inject.Provider;

public record PageMenuFactory(Provider<Boolean> active) implements Provider<PageMenu> {
    @Override
    public PageMenu get() {
        return new PageMenu(active.get());
    }
}
