/*
 * Wraps a single ad unit id and rejects null at construction through the Kotlin intrinsics check.
 */
package app.ads.unit;

import kotlin.jvm.internal.Intrinsics;

public final class AdUnitName {

    public final String adUnitId;

    public AdUnitName(String adUnitId) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        this.adUnitId = adUnitId;
    }
}
