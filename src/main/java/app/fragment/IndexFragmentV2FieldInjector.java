package app.fragment;

import feed.ArticleFeed;

import com.sylavel.handset.fragment.IndexFragmentV2;
import com.sylavel.handset.utils.NielsenManager;

import action.SnackbarAction;

/**
 * Sets nielsenManager and articleFeed; the setters are independent, so their call order does not
 * matter.
 */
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
