/*
 * One static helper that writes the given FirebaseLogger into the HomeFragment's public field,
 * overwriting any earlier value without a null check.
 */
package app.fragment;

import com.sylavel.handset.fragment.HomeFragment;
import com.sylavel.handset.utils.FirebaseLogger;

import models.SnackbarAction;

public abstract class  HomeFragmentFieldInjector implements SnackbarAction {

    public static void injectPrimaryDependency(HomeFragment targetClass,
            FirebaseLogger primaryDependency) {

        targetClass.firebaseLogger = primaryDependency;

    }
}
