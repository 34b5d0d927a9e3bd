/*
 * Declares a single method that takes a SavedRecipeFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.SavedRecipeFragment;

public interface SavedRecipeFragmentInjector {

    void inject(SavedRecipeFragment targetClass);
}
