// Stand-in for AndroidX lifecycleScope: one coroutine scope per owner, running on the main looper.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

public final class LifecycleOwnerKt {
    private static final Map<LifecycleOwner, CoroutineScope> scopes = new WeakHashMap<>();

    public static synchronized CoroutineScope getLifecycleScope(LifecycleOwner owner) {
        Handler main = new Handler(Looper.getMainLooper());
        // Never cancelled on destroy, and always posts, unlike AndroidX's lifecycle-bound
        // Main.immediate scope.
        return scopes.computeIfAbsent(owner, o -> CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(ExecutorsKt.from(main::post))));
    }
}
