/*
 * One static helper that stores the given ArticleFeed in the SavedArticlesFragment's articleFeed
 * field, overwriting any earlier value without a null check.
 */
package app.fragment;

import tracking.ArticleFeed;

import com.sylavel.handset.fragment.SavedArticlesFragment;

import models.SnackbarAction;

public abstract class  SavedArticlesFieldInjector implements SnackbarAction {

    public static void injectPrimaryDependency(SavedArticlesFragment targetClass,
            ArticleFeed primaryDependency) {

        targetClass.articleFeed = primaryDependency;

    }
}
