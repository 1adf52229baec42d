/*
 * Record bundling nineteen collaborators for a page: a PageLog, a PanelAdapter, a Sheet, a
 * FilterChain and fifteen Tool types. It only stores them as components and declares no methods,
 * so its generated equals and hashCode cover all nineteen values. Any change to the component list
 * also changes the constructor that PageCallbacksFactory calls.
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

/**
 * The order of components fixes the order of constructor parameters, which PageCallbacksFactory
 * follows argument by argument.
 */
public record PageCallbacks(
        PageLog log,
        ToolMapper mapper,
        ToolTask task,
        ToolJob job,
        ToolData data,
        ToolCursor cursor,
        ToolObserver observer,
        PanelAdapter adapter,
        ToolService service,
        Sheet sheet,
        ToolWidget widget,
        ToolHolder holder,
        ToolController controller,
        ToolGateway gateway,
        ToolTypes types,
        ToolWrapper wrapper,
        ToolHook hook,
        FilterChain filters,
        ToolBridge bridge) {
}
