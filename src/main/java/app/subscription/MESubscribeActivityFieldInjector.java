/*
 * Static helpers that write a PreferencesStore and an ArticleFeed into the matching public fields
 * of an MESubscribeActivity. Each call overwrites the field with no null check, and the two can
 * run in either order.
 */
package app.subscription;

import tracking.ArticleFeed;

import com.sylavel.handset.subscription.MESubscribeActivity;

import models.SnackbarAction;

import app.recipe.mapper.PreferencesStore;

public abstract class  MESubscribeActivityFieldInjector implements SnackbarAction {

    public static void injectPrimaryDependency(MESubscribeActivity targetClass,
            PreferencesStore primaryDependency) {

        targetClass.preferencesStore = primaryDependency;

    }

    public static void injectSecondaryDependency(MESubscribeActivity targetClass,
            ArticleFeed secondaryDependency) {

        targetClass.articleFeed = secondaryDependency;

    }
}
