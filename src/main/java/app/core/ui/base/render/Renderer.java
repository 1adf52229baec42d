/*
 * Record grouping a boxed Boolean switch with a RenderCache and a RenderLoader.
 */
package app.core.ui.base.render;

public record Renderer(Boolean enabled, RenderCache cache, RenderLoader loader) {
}
