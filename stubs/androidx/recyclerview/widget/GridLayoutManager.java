// Stand-in for AndroidX GridLayoutManager: items in rows of spanCount.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // There is no range check here, while AndroidX throws IllegalArgumentException for a
        // spanCount below 1.
        this.spanCount = spanCount;
    }
}
