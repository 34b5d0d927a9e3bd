/*
 * Static helpers that each write one dependency into a public field of a HomeSectionFragment,
 * overwriting the old value without a null check. Field names differ from the type names: the
 * FirebaseLogger goes into firebaseCustomLogger and the ArticleFeed into trackingContextV2. The
 * three setters are independent and can run in any order.
 */
package app.fragment;

import tracking.ArticleFeed;

import com.sylavel.handset.fragment.HomeSectionFragment;
import com.sylavel.handset.utils.FirebaseLogger;
import com.sylavel.handset.utils.MenuCache;

import models.SnackbarAction;

public abstract class  HomeSectionFieldInjector implements SnackbarAction {

    public static void injectPrimaryDependency(HomeSectionFragment targetClass,
            FirebaseLogger primaryDependency) {

        targetClass.firebaseCustomLogger = primaryDependency;

    }

    public static void injectSecondaryDependency(HomeSectionFragment targetClass,
            MenuCache secondaryDependency) {

        targetClass.menuCache = secondaryDependency;

    }

    public static void injectTertiaryDependency(HomeSectionFragment targetClass,
            ArticleFeed tertiaryDependency) {

        targetClass.trackingContextV2 = tertiaryDependency;

    }
}
