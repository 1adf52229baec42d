/*
 * Record holding one CacheIndex, whose equality decides this record's equality.
 */
package app.core.ui.loader.cache;

public record CacheBundle(CacheIndex index) {
}
