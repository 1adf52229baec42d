// Stand-in for Glide's RequestManager: starts a request for a model.
package b.f.a;

import android.net.Uri;

public class k {
    /** load */
    public d a(Uri uri) {
        return new d();
    }

    /** as */
    public d c(Class<?> type) {
        return new d();
    }
}
