package app.subscription;

import feed.ArticleFeed;

import com.sylavel.handset.subscription.MEConnectActivity;

import action.SnackbarAction;

/**
 * Assigns articleFeed on the activity directly; any earlier value is replaced.
 */
public abstract class  MEConnectActivityFieldInjector implements SnackbarAction {

    public static void injectPrimaryDependency(MEConnectActivity targetClass,
            ArticleFeed primaryDependency) {

        targetClass.articleFeed = primaryDependency;

    }
}
