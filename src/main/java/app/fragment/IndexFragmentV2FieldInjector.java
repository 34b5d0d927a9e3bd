/*
 * Static helpers that write a NielsenManager and an ArticleFeed into the matching public fields of
 * an IndexFragmentV2. Each call replaces the field's previous value, with no null check or
 * ordering between the two.
 */
package app.fragment;

import tracking.ArticleFeed;

import com.sylavel.handset.fragment.IndexFragmentV2;
import com.sylavel.handset.utils.NielsenManager;

import models.SnackbarAction;

public abstract class  IndexFragmentV2FieldInjector implements SnackbarAction {

    public static void injectPrimaryDependency(IndexFragmentV2 targetClass,
            NielsenManager primaryDependency) {

        targetClass.nielsenManager = primaryDependency;

    }

    public static void injectSecondaryDependency(IndexFragmentV2 targetClass,
            ArticleFeed secondaryDependency) {

        targetClass.articleFeed = secondaryDependency;

    }
}
