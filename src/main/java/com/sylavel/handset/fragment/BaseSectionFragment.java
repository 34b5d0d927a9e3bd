package com.sylavel.handset.fragment;

import javax.inject.Inject;

import tracking.ArticleFeed;

/**
 * The common base of the section screens (SectionFragment, WatchCategoryFragment); ComponentFragment
 * injects it. Its section list views wait on the content loading that SectionFragment's callers
 * name, which no built class offers yet.
 */
public abstract class BaseSectionFragment extends ComponentFragment {

    @Inject
    public ArticleFeed articleFeed;
}
