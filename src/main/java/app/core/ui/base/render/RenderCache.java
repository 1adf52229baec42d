/*
 * Record joining a boxed Boolean switch, which may be null, with a nested Config object.
 */
package app.core.ui.base.render;

public record RenderCache(Boolean enabled, RenderCache.Config config) {
    /**
     * Config has no fields, so two instances are equal only when they are the same object.
     */
    public static final class Config {
    }
}
