/*
 * Builds a ToolJob around whatever ToolActions its provider returns.
 */
package app.core.ui.screen.page.tools;

import javax.inject.Provider;

public record ToolJobFactory(Provider<ToolActions> actions) implements Provider<ToolJob> {
    @Override
    public ToolJob get() {
        return new ToolJob(actions.get());
    }
}
