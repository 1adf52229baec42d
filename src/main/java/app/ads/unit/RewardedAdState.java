/*
 * Holds the latest rewarded-ad load result as a state flow that starts at null until a result is
 * set. It exposes a read-only view beside the mutable flow.
 */
package app.ads.unit;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.zipoapps.premiumhelper.util.PHResult;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RewardedAdState {
    public static final KProperty<Object>[] delegatedProperties;

    public final MutableStateFlow<PHResult<RewardedAd>> mutableAdState = StateFlowKt.MutableStateFlow(null);

    /**
     * This is a read-only view of mutableAdState, so collectors see each value set on the mutable
     * flow but cannot set one.
     */
    public final StateFlow<PHResult<RewardedAd>> adState = FlowKt.asStateFlow(this.mutableAdState);

    static {
        // Kotlin reflection metadata for a delegated log property, stored as the only entry of
        // delegatedProperties.
        PropertyReference1Impl logProperty = new PropertyReference1Impl(RewardedAdState.class, "log", "getLog()Lcom/zipoapps/premiumhelper/log/TimberLogger;", 0);
        delegatedProperties = new KProperty[]{Reflection.property1(logProperty)};
    }
}
