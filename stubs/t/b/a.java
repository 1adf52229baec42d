// Stand-in for AndroidX AppCompatResources: getDrawable(context, id).
package t.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a {
    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
