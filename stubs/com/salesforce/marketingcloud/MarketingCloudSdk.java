// Stand-in for the Salesforce Marketing Cloud MobilePush SDK's com.salesforce.marketingcloud.MarketingCloudSdk
// (not served by any registry): hands out the push module of the configured SFMCSdk; nothing is sent.
package com.salesforce.marketingcloud;

import com.salesforce.marketingcloud.registration.RegistrationManager;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

public final class MarketingCloudSdk {
    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    private final RegistrationManager registrationManager;

    private MarketingCloudSdk(RegistrationManager registrationManager) {
        this.registrationManager = registrationManager;
    }

    /** Calls the listener once the SDK has been configured (at once if it already is). */
    public static void requestSdk(WhenReadyListener listener) {
        SFMCSdk.Companion.requestSdk(sdk -> {
            sdk.mp(push -> listener.ready(new MarketingCloudSdk(push.getRegistrationManager())));
            return kotlin.Unit.INSTANCE;
        });
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }
}
