// Stand-in for AndroidX DialogFragment: a fragment shown over its activity until dismissed.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

public class DialogFragment {
    private Bundle arguments;
    private FragmentActivity activity;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    /**
     * Only records the activity; unlike AndroidX, no dialog is created and no transaction is
     * queued.
     */
    public void show(FragmentManager manager, String tag) {
        activity = manager.activity;
    }

    public final boolean isAdded() {
        return activity != null;
    }

    public void dismissAllowingStateLoss() {
        activity = null;
    }

    public final FragmentActivity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context requireContext() {
        return requireActivity();
    }
}
