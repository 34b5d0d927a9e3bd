/*
 * Declares a single method that takes a SubscriptionFeatureFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.SubscriptionFeatureFragment;

public interface SubscriptionFeatureFragmentInjector {

    void inject(SubscriptionFeatureFragment targetClass);
}
