// Stand-in for PremiumHelper's one-shot "on next activity resume" callback: runs its action once, then unregisters itself.
package com.zipoapps.premiumhelper.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class OnNextActivityResumed implements Application.ActivityLifecycleCallbacks {
    private final Activity origin;
    private final String originName;
    private final Function1<Activity, ?> action;

    public OnNextActivityResumed(Activity origin, String originName, Function1<Activity, ?> action) {
        this.origin = origin;
        this.originName = originName;
        this.action = action;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity != origin && !activity.getClass().getSimpleName().equals(originName)) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            action.invoke(activity);
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
