// Stand-in for AndroidX Fragment: a piece of a screen with its own view, hosted by a FragmentActivity.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;
    /** Set by t0 (onResume) of this class. */
    public boolean G;

    /** getActivity */
    public final FragmentActivity x() {
        return host;
    }

    /** getContext */
    public final Context z() {
        return host;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** onResume */
    public void t0() {
        G = true;
    }
}
