// Stand-in for Glide (3.x): the entry that gives a request manager for an activity.
package b.f.a;

import android.app.Activity;

public class g {
    /** with */
    public static k h(Activity activity) {
        return new k();
    }
}
