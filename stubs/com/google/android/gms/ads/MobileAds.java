// Stand-in for Google Mobile Ads (play-services-ads >= 20 is not served whole): ad services are not
// rebuilt here, so every ad request ends with no fill and nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * The SDK's entry point: initialization and the request configuration.
 */
public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
