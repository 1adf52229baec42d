/*
 * Wraps one ToolLayout so it can travel inside ToolActions as its layout holder.
 */
package app.core.ui.screen.page.tools;

public record ToolLayoutHolder(ToolLayout layout) {
}
