/*
 * Static helpers that each write one dependency into a public field of an IndexFragment: the
 * LiveCoverageLargeValsaRaPriroVan into the field of the same name and the ArticleFeed into
 * articleFeed. Each call overwrites the old value with no null check.
 */
package app.fragment;

import tracking.ArticleFeed;

import com.sylavel.handset.fragment.IndexFragment;

import models.SnackbarAction;

import selritia.ui.design.LiveCoverageLargeValsaRaPriroVan;

public abstract class  IndexFragmentFieldInjector implements SnackbarAction {

    public static void injectPrimaryDependency(IndexFragment targetClass,
            LiveCoverageLargeValsaRaPriroVan primaryDependency) {

        targetClass.liveCoverageLargeValsaRaPriroVan = primaryDependency;

    }

    public static void injectSecondaryDependency(IndexFragment targetClass,
            ArticleFeed secondaryDependency) {

        targetClass.articleFeed = secondaryDependency;

    }
}
