/*
 * Wraps a single ToolActions bundle and carries nothing else.
 */
package app.core.ui.screen.page.tools;

public record ToolJob(ToolActions actions) {
}
