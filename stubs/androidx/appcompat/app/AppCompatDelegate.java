// Stand-in for AndroidX AppCompatDelegate: the default night mode and the live delegates (none here: activities use the framework theme).
package androidx.appcompat.app;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_YES = 2;
    public static int sDefaultNightMode = -100;
    public static final Object sActivityDelegatesLock = new Object();
    public static final List<WeakReference<AppCompatDelegate>> sActivityDelegates = new ArrayList<>();

    public abstract boolean applyDayNight();
}
