/*
 * Builds a PageCallbacks by asking nineteen providers, one for each component, on every call to
 * get. The class keeps nothing between calls, so whether two PageCallbacks share a part, or get a
 * fresh one, depends entirely on the providers passed in. Adding a component to PageCallbacks
 * needs a matching provider here, in the same position.
 */
package app.core.ui.screen.page;

import app.core.ui.screen.filter.FilterChain;
import app.core.ui.screen.page.tools.ToolBridge;
import app.core.ui.screen.page.tools.ToolController;
import app.core.ui.screen.page.tools.ToolCursor;
import app.core.ui.screen.page.tools.ToolData;
import app.core.ui.screen.page.tools.ToolGateway;
import app.core.ui.screen.page.tools.ToolHolder;
import app.core.ui.screen.page.tools.ToolHook;
import app.core.ui.screen.page.tools.ToolJob;
import app.core.ui.screen.page.tools.ToolMapper;
import app.core.ui.screen.page.tools.ToolObserver;
import app.core.ui.screen.page.tools.ToolService;
import app.core.ui.screen.page.tools.ToolTask;
import app.core.ui.screen.page.tools.ToolTypes;
import app.core.ui.screen.page.tools.ToolWidget;
import app.core.ui.screen.page.tools.ToolWrapper;
import app.core.ui.screen.page.tools.panel.PanelAdapter;
import app.core.ui.screen.page.tools.sheet.Sheet;

import javax.inject.Provider;

/**
 * Provider components match PageCallbacks components one to one and in the same order.
 */
public record PageCallbacksFactory(
        Provider<PageLog> log,
        Provider<ToolMapper> mapper,
        Provider<ToolTask> task,
        Provider<ToolJob> job,
        Provider<ToolData> data,
        Provider<ToolCursor> cursor,
        Provider<ToolObserver> observer,
        Provider<PanelAdapter> adapter,
        Provider<ToolService> service,
        Provider<Sheet> sheet,
        Provider<ToolWidget> widget,
        Provider<ToolHolder> holder,
        Provider<ToolController> controller,
        Provider<ToolGateway> gateway,
        Provider<ToolTypes> types,
        Provider<ToolWrapper> wrapper,
        Provider<ToolHook> hook,
        Provider<FilterChain> filters,
        Provider<ToolBridge> bridge) implements Provider<PageCallbacks> {
    @Override
    public PageCallbacks get() {
        // Java evaluates these arguments left to right, from log to bridge; if any get throws, the
        // providers after it are not called and no PageCallbacks is built.
        return new PageCallbacks(
                log.get(), mapper.get(), task.get(), job.get(), data.get(), cursor.get(),
                observer.get(), adapter.get(), service.get(), sheet.get(), widget.get(), holder.get(),
                controller.get(), gateway.get(), types.get(), wrapper.get(), hook.get(), filters.get(),
                bridge.get());
    }
}
