/*
 * Static helpers that write dependencies into a HomeTabFragment's public fields: the
 * FirebaseLogger into firebaseCustomLogger and the ArticleFeed into trackingContextV2. Each call
 * overwrites without a null check, in either order.
 */
package app.fragment;

import tracking.ArticleFeed;

import com.sylavel.handset.fragment.HomeTabFragment;
import com.sylavel.handset.utils.FirebaseLogger;

import models.SnackbarAction;

public abstract class  HomeTabFieldInjector implements SnackbarAction {

    public static void injectPrimaryDependency(HomeTabFragment targetClass,
            FirebaseLogger primaryDependency) {

        targetClass.firebaseCustomLogger = primaryDependency;

    }

    public static void injectSecondaryDependency(HomeTabFragment targetClass,
            ArticleFeed secondaryDependency) {

        targetClass.trackingContextV2 = secondaryDependency;

    }
}
