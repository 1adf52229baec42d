// Stand-in for the ads library's load error.
package com.zipoapps.ads;

public final class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message, String domain, Object cause) {
        this.code = code;
        this.message = message;
    }
}
