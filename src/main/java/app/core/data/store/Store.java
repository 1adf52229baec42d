/*
 * Record pairing an Android Context with a StoreConfig, compared by both components.
 */
package app.core.data.store;

import android.content.Context;

public record Store(Context context, StoreConfig config) {
}
