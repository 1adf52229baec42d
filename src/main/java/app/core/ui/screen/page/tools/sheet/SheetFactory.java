/*
 * Builds a Sheet from nine providers, one for each record component.
 */
package app.core.ui.screen.page.tools.sheet;

import android.content.Context;
import app.core.ui.base.kit.input.InputReceiver;
import app.core.ui.base.render.Renderer;
import app.core.ui.screen.ScreenStore;
import app.core.ui.screen.format.Converter;
import app.core.ui.screen.page.PageEvents;
import app.core.ui.screen.page.PageViewModel;
import app.core.ui.screen.page.tools.ToolActions;
import app.core.ui.screen.page.tools.ToolLayout;

import javax.inject.Provider;

public record SheetFactory(
        Provider<ToolActions> actions,
        Provider<PageViewModel> viewModel,
        Provider<Renderer> renderer,
        Provider<InputReceiver> receiver,
        Provider<ToolLayout> layout,
        Provider<ScreenStore> store,
        Provider<PageEvents> events,
        Provider<Converter> converter,
        Provider<Context> context) implements Provider<Sheet> {
    @Override
    public Sheet get() {
        // Every provider is resolved here, in component order. Each Sheet therefore gets whatever
        // Context, renderer and layout the providers return at this moment. An exception from any
        // provider aborts the build, and no Sheet is returned.
        return new Sheet(
                actions.get(), viewModel.get(), renderer.get(), receiver.get(), layout.get(),
                store.get(), events.get(), converter.get(), context.get());
    }
}
