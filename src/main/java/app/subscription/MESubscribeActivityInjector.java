/*
 * Declares a single method that takes an MESubscribeActivity to inject into.
 */
package app.subscription;

import com.sylavel.handset.subscription.MESubscribeActivity;

public interface MESubscribeActivityInjector {

    void inject(MESubscribeActivity targetClass);
}
