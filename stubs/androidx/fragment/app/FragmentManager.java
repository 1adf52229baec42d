// Stand-in for AndroidX FragmentManager: attaches fragments to its activity, creates their views and resumes them with it.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity activity;
    final ArrayList<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Attaches the fragment and returns its view, made for the container. */
    public View add(Fragment fragment, ViewGroup container) {
        fragment.host = activity;
        fragments.add(fragment);
        View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        fragment.onViewCreated(view, null);
        return view;
    }

    void resume() {
        for (Fragment fragment : fragments) fragment.onResume();
    }
}
