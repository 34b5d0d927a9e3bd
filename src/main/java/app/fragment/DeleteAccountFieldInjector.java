/*
 * Static helpers that each write one dependency into a public field of a DeleteAccountFragment.
 * Each call overwrites the field with no null check, and the two setters are independent, so they
 * can run in either order.
 */
package app.fragment;

import feed.ArticleFeed;

import com.sylavel.handset.fragment.DeleteAccountFragment;

import action.SnackbarAction;

import auth.AuthenticationApiHelper;

public abstract class  DeleteAccountFieldInjector implements SnackbarAction {

    public static void injectPrimaryDependency(DeleteAccountFragment targetClass,
            AuthenticationApiHelper primaryDependency) {

        targetClass.authenticationApiHelper = primaryDependency;

    }

    public static void injectSecondaryDependency(DeleteAccountFragment targetClass,
            ArticleFeed secondaryDependency) {

        targetClass.articleFeed = secondaryDependency;

    }
}
