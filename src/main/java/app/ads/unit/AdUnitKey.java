package app.ads.unit;

import b0.a0.c.l;

/**
 * Immutable holder for an ad unit id, set once at construction.
 */
public final class AdUnitKey {

    public final String adUnitId;

    public AdUnitKey(String adUnitId) {
        l.g(adUnitId, "adUnitId");
        this.adUnitId = adUnitId;
    }
}
