// Stand-in for PremiumHelper's "happy moment" coroutine: after the delay it would show a rate prompt or an ad; here it shows nothing.
package com.zipoapps.premiumhelper;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class HappyMomentCoroutine implements Function2<Object, Object, Object> {
    public HappyMomentCoroutine(int delayMs, PremiumHelper helper, AppCompatActivity activity, int theme, Object callback, Continuation<?> continuation) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
