/*
 * Provider that builds a new PageViewModel on every get by asking each of its three providers
 * once.
 */
package app.core.ui.screen.page;

import android.content.Context;
import app.core.ui.base.render.Renderer;

import javax.inject.Provider;

public record PageViewModelFactory(
        Provider<Context> context,
        Provider<Renderer> renderer,
        Provider<PageLog> log) implements Provider<PageViewModel> {
    @Override
    public PageViewModel get() {
        // The context is fetched first, then the renderer, then the log; the first one that throws
        // stops the rest.
        return new PageViewModel(context.get(), renderer.get(), log.get());
    }
}
