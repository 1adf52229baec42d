/*
 * Provider reading ScreenModule.debugFlag, a separate method from the debug read by DebugFactory.
 */
package app.core.ui.screen;

import javax.inject.Provider;

public record DebugFlagFactory(ScreenModule module) implements Provider<Boolean> {
    @Override
    public Boolean get() {
        return module.debugFlag();
    }
}
