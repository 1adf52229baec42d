/*
 * Gathers everything a tool sheet works with: tool actions, view model, renderer, input receiver,
 * layout, screen store, page events, converter and an Android Context. The Context reference is
 * held directly for as long as the Sheet is reachable.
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

public record Sheet(
        ToolActions actions,
        PageViewModel viewModel,
        Renderer renderer,
        InputReceiver receiver,
        ToolLayout layout,
        ScreenStore store,
        PageEvents events,
        Converter converter,
        Context context) {
}
