/*
 * Maps each PHAdSize.SizeType ordinal to a case number for switch statements: ADAPTIVE maps to 1,
 * MEDIUM_RECTANGLE maps to 2, and every other type stays 0.
 */
package app.ads.applovin;

import com.zipoapps.ads.config.PHAdSize;

/**
 * Ordinal lookup table used when switching over {@link PHAdSize.SizeType}.
 */
public final class SizeTypeMap {
    public static final int[] caseByOrdinal;

    static {
        int[] map = new int[PHAdSize.SizeType.values().length];
        try {
            map[PHAdSize.SizeType.ADAPTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PHAdSize.SizeType.MEDIUM_RECTANGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        caseByOrdinal = map;
    }
}
