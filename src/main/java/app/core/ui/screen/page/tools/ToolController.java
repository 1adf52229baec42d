/*
 * Joins a ToolActions bundle with a ToolBridge.
 */
package app.core.ui.screen.page.tools;

public record ToolController(ToolActions actions, ToolBridge bridge) {
}
