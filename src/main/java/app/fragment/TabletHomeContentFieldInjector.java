/*
 * Static helpers that each write one dependency into a public field of a
 * TabletHomeContentFragment: a LiveCoverageLargeValsaRaPriroVan, a TorviTecPriroVan and an
 * ArticleFeed, each into the field of matching name. Every call overwrites the previous value with
 * no null check, and the three setters can run in any order.
 */
package app.fragment;

import tracking.ArticleFeed;

import com.sylavel.handset.fragment.TabletHomeContentFragment;

import design.TorviTecPriroVan;

import models.SnackbarAction;

import selritia.ui.design.LiveCoverageLargeValsaRaPriroVan;

public abstract class  TabletHomeContentFieldInjector implements SnackbarAction {

    public static void injectPrimaryDependency(TabletHomeContentFragment targetClass,
            LiveCoverageLargeValsaRaPriroVan primaryDependency) {

        targetClass.liveCoverageLargeValsaRaPriroVan = primaryDependency;

    }

    public static void injectSecondaryDependency(TabletHomeContentFragment targetClass,
            TorviTecPriroVan secondaryDependency) {

        targetClass.torviTecPriroVan = secondaryDependency;

    }

    public static void injectTertiaryDependency(TabletHomeContentFragment targetClass,
            ArticleFeed tertiaryDependency) {

        targetClass.articleFeed = tertiaryDependency;

    }
}
