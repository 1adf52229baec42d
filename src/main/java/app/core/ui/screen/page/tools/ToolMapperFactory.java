/*
 * Builds a ToolMapper by resolving actions, validator, session and toggle in that order. The
 * toggle is taken as a Boolean object and may be null.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.page.PageValidator;
import app.core.ui.screen.session.Session;

import javax.inject.Provider;

public record ToolMapperFactory(
        Provider<ToolActions> actions,
        Provider<PageValidator> validator,
        Provider<Session> session,
        Provider<Boolean> toggle) implements Provider<ToolMapper> {
    @Override
    public ToolMapper get() {
        return new ToolMapper(actions.get(), validator.get(), session.get(), toggle.get());
    }
}
