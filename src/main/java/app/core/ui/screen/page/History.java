package app.core.ui.screen.page;

import javax.inject.Provider;

/** Keeps callbacks as a Provider: PageCallbacks is built from this, so a value would be a cycle. */
public record History(PageViewModel viewModel, Provider<PageCallbacks> callbacks) {
}
