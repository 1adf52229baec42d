// Stand-in for the ads library's ad formats.
package app.ads.format;

public enum AdFormat { NATIVE }
