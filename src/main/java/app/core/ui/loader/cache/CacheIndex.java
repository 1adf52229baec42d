/*
 * Record combining a loader source, settings and policy, compared component by component.
 */
package app.core.ui.loader.cache;

import app.core.ui.loader.LoaderPolicy;
import app.core.ui.loader.LoaderSettings;
import app.core.ui.loader.LoaderSource;

public record CacheIndex(LoaderSource source, LoaderSettings settings, LoaderPolicy policy) {
}
