/*
 * Record tying a LoaderSource, a CacheIndex and an ExecutorService together, with no methods.
 */
package app.core.ui.loader;

import app.core.ui.loader.cache.CacheIndex;

import java.util.concurrent.ExecutorService;

public record LoaderEngine(LoaderSource source, CacheIndex index, ExecutorService executor) {
}
