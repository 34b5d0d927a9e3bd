/*
 * Declares a single method that takes a SavedArticlesFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.SavedArticlesFragment;

public interface SavedArticlesFragmentInjector {

    void inject(SavedArticlesFragment targetClass);
}
