// Stand-in for Google Mobile Ads (play-services-ads >= 20 is not served whole): ad services are not
// rebuilt here, so every ad request ends with no fill and nothing is shown.
package com.google.android.gms.ads;

/**
 * Why an ad did not load.
 */
public class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
