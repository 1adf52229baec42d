/*
 * Provider that builds a new StateHandler on every get, so each caller that asks through it
 * receives its own handler.
 */
package app.core.ui.screen.page.state;

import javax.inject.Provider;

public record StateHandlerFactory() implements Provider<StateHandler> {
    /**
     * The holder class creates the single stateless factory the first time INSTANCE is read.
     */
    public static final class InstanceHolder {
        public static final StateHandlerFactory INSTANCE = new StateHandlerFactory();
    }

    @Override
    public StateHandler get() {
        return new StateHandler();
    }
}
