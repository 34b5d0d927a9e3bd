/*
 * Declares a single method that takes a DeleteAccountFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.DeleteAccountFragment;

public interface DeleteAccountFragmentInjector {

    void inject(DeleteAccountFragment targetClass);
}
