/*
 * Declares a single method that takes a WebViewFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.WebViewFragment;

public interface WebViewFragmentInjector {

    void inject(WebViewFragment targetClass);
}
