package app.ads.unit;

import app.core.premium.FlowUtils;
import app.core.premium.util.Result;

import b0.a0.c.a0_2;
import b0.a0.c.t_2;
import b0.e0.g;

import c0.a.i2.k;
import c0.a.i2.r;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Objects;

public final class RewardedAdState {
    public static final g<Object>[] delegatedProperties;

    /**
     * Starts as null and stays null until a Result is written.
     */
    public final k<Result<RewardedAd>> mutableAdState = c0.a.i2.t_2.a(null);

    public final r<Result<RewardedAd>> adState = FlowUtils.asFlow(this.mutableAdState);

    static {
        // Metadata for the delegated "log" property, which sits at index 0 of delegatedProperties.
        t_2 logProperty = new t_2(RewardedAdState.class, "log", "getLog()Lcom/zipoapps/premiumhelper/log/TimberLogger;", 0);
        Objects.requireNonNull(a0_2.a);
        delegatedProperties = new g[]{logProperty};
    }
}
