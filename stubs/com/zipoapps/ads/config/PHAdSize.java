// Stand-in for the ads library's banner sizes.
package com.zipoapps.ads.config;

public final class PHAdSize {
    public enum SizeType { ADAPTIVE, MEDIUM_RECTANGLE }
}
