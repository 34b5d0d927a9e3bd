/*
 * One static helper that stores the given ArticleFeed in the NotificationFragment's articleFeed
 * field, replacing any earlier value.
 */
package app.fragment;

import feed.ArticleFeed;

import com.sylavel.handset.fragment.NotificationFragment;

import action.SnackbarAction;

public abstract class  NotificationFieldInjector implements SnackbarAction {

    public static void injectPrimaryDependency(NotificationFragment targetClass,
            ArticleFeed primaryDependency) {

        targetClass.articleFeed = primaryDependency;

    }
}
