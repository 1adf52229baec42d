/*
 * Empty final class with no fields, so separate instances are equal only to themselves.
 */
package app.core.data.store;

public final class StoreConfig {
}
