// Stand-in for AndroidX AppCompatResources: getDrawable(context, id).
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AppCompatResources {
    /**
     * Framework lookup only; no AppCompat tinting.
     */
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
