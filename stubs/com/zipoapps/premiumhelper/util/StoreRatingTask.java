// Stand-in for PremiumHelper's store-rating coroutine: opens the app's page in the store.
package com.zipoapps.premiumhelper.util;

import android.app.Activity;

import com.zipoapps.premiumhelper.PremiumHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Invoking it calls rateApp with the stored activity and returns Unit.
 */
public final class StoreRatingTask implements Function2<Object, Object, Object> {
    private final Activity activity;

    public StoreRatingTask(boolean fromRelaunch, Activity activity, Continuation<?> continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        PremiumHelper.Companion.getInstance().rateApp(activity);
        return Unit.INSTANCE;
    }
}
