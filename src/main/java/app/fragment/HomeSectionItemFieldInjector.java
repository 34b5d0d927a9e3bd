/*
 * One static helper that stores the given FirebaseLogger in the HomeSectionItemFragment's
 * firebaseCustomLogger field, replacing any earlier value.
 */
package app.fragment;

import com.sylavel.handset.fragment.HomeSectionItemFragment;
import com.sylavel.handset.utils.FirebaseLogger;

import models.SnackbarAction;

public abstract class  HomeSectionItemFieldInjector implements SnackbarAction {

    public static void injectPrimaryDependency(HomeSectionItemFragment targetClass,
            FirebaseLogger primaryDependency) {

        targetClass.firebaseCustomLogger = primaryDependency;

    }
}
