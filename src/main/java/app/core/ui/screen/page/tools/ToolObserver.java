package app.core.ui.screen.page.tools;

import app.core.ui.screen.format.Converter;
import app.core.ui.screen.format.Formatter;
import app.core.ui.screen.page.PageCallbacks;

import javax.inject.Provider;

/** Keeps callbacks as a Provider: PageCallbacks is built from this, so a value would be a cycle. */
public record ToolObserver(
        ToolActions actions,
        Formatter formatter,
        Converter converter,
        Provider<PageCallbacks> callbacks) {
}
