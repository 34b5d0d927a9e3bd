package com.sylavel.handset.fragment;

import javax.inject.Inject;

import tracking.ArticleFeed;

/**
 * The common base of the section screens (SectionFragment, WatchCategoryFragment); ComponentFragment
 * injects it. SectionFragment shows its section's stories (SectionFragmentContent).
 */
public abstract class BaseSectionFragment extends ComponentFragment {

    @Inject
    public ArticleFeed articleFeed;
}
