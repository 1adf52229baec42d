/*
 * Builds a ToolGateway by resolving six providers in field order. The flag comes from a plain
 * Boolean provider, so the binding that supplies it decides its meaning. It is stored boxed and is
 * never unboxed here.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.ScreenStore;
import app.core.ui.screen.input.InputSource;
import app.core.ui.screen.loading.task.TaskResolver;
import app.core.ui.screen.page.state.StateHandler;

import javax.inject.Provider;

public record ToolGatewayFactory(
        Provider<ToolActions> actions,
        Provider<ScreenStore> store,
        Provider<InputSource> input,
        Provider<TaskResolver> resolver,
        Provider<StateHandler> handler,
        Provider<Boolean> flag) implements Provider<ToolGateway> {
    @Override
    public ToolGateway get() {
        return new ToolGateway(actions.get(), store.get(), input.get(), resolver.get(), handler.get(), flag.get());
    }
}
