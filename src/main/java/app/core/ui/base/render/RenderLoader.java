/*
 * Record wrapping one LoaderConfig and adding no behaviour of its own.
 */
package app.core.ui.base.render;

import app.core.ui.loader.LoaderConfig;

public record RenderLoader(LoaderConfig config) {
}
