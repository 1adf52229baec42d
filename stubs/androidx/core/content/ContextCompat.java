// Stand-in for AndroidX ContextCompat.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    public static int getColor(Context context, int id) {
        // No API-level check here, unlike AndroidX, which uses Resources.getColor below API 23.
        return context.getColor(id);
    }
}
