// Stand-in for AndroidX FragmentPagerAdapter: the pages of a ViewPager as fragments of a FragmentManager.
package t.n.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class g0_2 {
    public final FragmentManager fragmentManager;

    public g0_2(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** getCount */
    public abstract int c();

    /** getItem */
    public abstract Fragment m(int position);
}
