/*
 * Declares a single method that takes a MyNewsFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.MyNewsFragment;

public interface MyNewsFragmentInjector {

    void inject(MyNewsFragment targetClass);
}
