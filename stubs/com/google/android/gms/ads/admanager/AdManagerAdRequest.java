// Stand-in for Google Mobile Ads (play-services-ads >= 20 is not served whole): ad services are not
// rebuilt here, so every ad request ends with no fill and nothing is shown.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

/**
 * A request for an Ad Manager ad.
 */
public class AdManagerAdRequest extends AdRequest {
    private final java.util.Map<String, String> customTargeting;

    protected AdManagerAdRequest(Builder builder) {
        super(builder);
        this.customTargeting = new java.util.HashMap<>(builder.customTargeting);
    }

    public static class Builder extends AdRequest.Builder {
        private final java.util.Map<String, String> customTargeting = new java.util.HashMap<>();

        /** A key-value pair the ad server matches line items against. */
        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        @Override
        public Builder setContentUrl(String contentUrl) {
            super.setContentUrl(contentUrl);
            return this;
        }

        @Override
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
