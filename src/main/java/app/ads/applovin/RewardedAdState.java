/*
 * Keeps the latest rewarded-ad load result in a MutableStateFlow and exposes it to readers as a
 * read-only StateFlow. A null value means that no Success or Failure has been stored yet.
 */
package app.ads.applovin;


import com.applovin.mediation.ads.MaxRewardedAd;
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

    public final MutableStateFlow<PHResult<MaxRewardedAd>> adState;

    public final StateFlow<PHResult<MaxRewardedAd>> adStateFlow;

    static {
        KProperty[] properties = new KProperty[1];
        // Builds a reflective reference to a property named log with a TimberLogger getter and
        // stores it in slot 0 of delegatedProperties.
        PropertyReference1Impl logProperty = new PropertyReference1Impl(RewardedAdState.class, "log", "getLog()Lcom/zipoapps/premiumhelper/log/TimberLogger;", 0);
        properties[0] = Reflection.property1(logProperty);
        delegatedProperties = properties;
    }

    public RewardedAdState() {
        super();
        this.adState = StateFlowKt.MutableStateFlow(null);
        // asStateFlow wraps the same flow, so values written to adState reach collectors of
        // adStateFlow, who cannot write to it themselves.
        this.adStateFlow = FlowKt.asStateFlow(this.adState);
    }
}
