/*
 * Provider that wraps whatever list its inner provider returns in a new FilterChain on each get,
 * without copying the list.
 */
package app.core.ui.screen.filter;

import java.util.List;
import javax.inject.Provider;

public record FilterChainFactory(Provider<List<? extends Filter>> filters) implements Provider<FilterChain> {
    @Override
    public FilterChain get() {
        return new FilterChain(filters.get());
    }
}
