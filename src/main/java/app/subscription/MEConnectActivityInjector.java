/*
 * Declares a single method that takes an MEConnectActivity to inject into.
 */
package app.subscription;

import com.sylavel.handset.subscription.MEConnectActivity;

public interface MEConnectActivityInjector {

    void inject(MEConnectActivity targetClass);
}
