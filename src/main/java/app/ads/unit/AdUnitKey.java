/*
 * Holds one ad unit id that must not be null, used when reporting paid events.
 */
package app.ads.unit;

import kotlin.jvm.internal.Intrinsics;

public final class AdUnitKey {

    public final String adUnitId;

    public AdUnitKey(String adUnitId) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        this.adUnitId = adUnitId;
    }
}
