package app.fragment;

import com.sylavel.torvitec.RecipeIndexFragment;

/**
 * Implementations fill the dependencies of the given RecipeIndexFragment instance.
 */
public interface RecipeIndexFragmentInjector {

    void inject(RecipeIndexFragment targetClass);
}
