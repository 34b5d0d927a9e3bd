/*
 * One static helper that stores the given ArticleFeed in the MEConnectActivity's articleFeed
 * field, replacing any earlier value.
 */
package app.subscription;

import tracking.ArticleFeed;

import com.sylavel.handset.subscription.MEConnectActivity;

import models.SnackbarAction;

public abstract class  MEConnectActivityFieldInjector implements SnackbarAction {

    public static void injectPrimaryDependency(MEConnectActivity targetClass,
            ArticleFeed primaryDependency) {

        targetClass.articleFeed = primaryDependency;

    }
}
