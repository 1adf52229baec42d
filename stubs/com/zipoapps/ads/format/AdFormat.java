// Stand-in for the ads library's ad formats.
package com.zipoapps.ads.format;

public enum AdFormat { NATIVE }
