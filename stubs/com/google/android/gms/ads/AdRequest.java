// Stand-in for Google Mobile Ads (play-services-ads >= 20 is not served whole): ad services are not
// rebuilt here, so every ad request ends with no fill and nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.ads.mediation.MediationExtrasReceiver;
import java.util.HashMap;
import java.util.Map;

/**
 * A request for one ad: the page it shows next to.
 */
public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";
    public static final int ERROR_CODE_NO_FILL = 3;

    private final String contentUrl;
    private final Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras;

    protected AdRequest(Builder builder) {
        this.contentUrl = builder.contentUrl;
        this.networkExtras = new HashMap<>(builder.networkExtras);
    }

    public String getContentUrl() {
        return contentUrl;
    }

    /**
     * Whether this device is among the test devices of the request configuration: a device is
     * named by the upper-case MD5 of its ANDROID_ID.
     */
    public boolean isTestDevice(Context context) {
        String androidId = android.provider.Settings.Secure.getString(
            context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return MobileAds.getRequestConfiguration().getTestDeviceIds().contains(md5(androidId == null ? "" : androidId));
    }

    private static String md5(String value) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5")
                .digest(value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(java.util.Locale.US, "%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private String contentUrl;
        private final Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass, Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
